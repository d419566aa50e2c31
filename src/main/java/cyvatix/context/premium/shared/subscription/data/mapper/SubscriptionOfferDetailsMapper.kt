/*
 * Converts one offer DTO, plus an id supplied by the caller, into the domain
 * SubscriptionOfferDetails. Call-to-action texts are handed to CtaOfferTextsMapper. The nested
 * description lists are converted inline: sign and point enums are translated from their DTO types
 * to domain types, and text fields are carried across unchanged.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.SubscriptionOfferDescriptionSignDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.SubscriptionOfferDescriptionPointDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.SubscriptionOfferDetailsDto
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDescription
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDescriptionPoint
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDescriptionSign
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDetails

object SubscriptionOfferDetailsMapper {

    /**
     * The id is not read from the DTO; the caller must pass it, so mapping the same DTO with two
     * ids gives two offers that differ only in id.
     */
    fun SubscriptionOfferDetails(id: String, dto: SubscriptionOfferDetailsDto): SubscriptionOfferDetails {
        return SubscriptionOfferDetails(
            id = id,
            isHighlighted = dto.isHighlighted,
            title = dto.title,
            ctaOfferTexts = CtaOfferTextsMapper.CtaOfferTexts(dto.ctaOfferTexts),
            descriptionLists = dto.descriptionLists.map { descriptions ->
                descriptions.map { description ->
                    SubscriptionOfferDescription(
                        sign = when (description.sign.type) {
                            // This when is used as a value, so it must cover every TypeDto
                            // constant and null; adding a constant to TypeDto stops compilation
                            // here until it is mapped.
                            SubscriptionOfferDescriptionSignDto.TypeDto.DOT -> SubscriptionOfferDescriptionSign.Dot
                            SubscriptionOfferDescriptionSignDto.TypeDto.ICON -> SubscriptionOfferDescriptionSign.Icon
                            // A missing sign type gives a null sign rather than a default, so
                            // consumers must handle descriptions without a sign.
                            null -> null
                        },
                        title = description.title,
                        description = description.description,
                        points = description.points?.map { point ->
                            SubscriptionOfferDescriptionPoint(
                                state = when (point.state) {
                                    // Null points stay null rather than becoming an empty list,
                                    // and a point with a null state keeps its text with a null
                                    // state.
                                    SubscriptionOfferDescriptionPointDto.StateDto.CHECKED ->
                                        SubscriptionOfferDescriptionPoint.State.CHECKED
                                    SubscriptionOfferDescriptionPointDto.StateDto.BASE ->
                                        SubscriptionOfferDescriptionPoint.State.BASE
                                    null -> null
                                },
                                text = point.text
                            )
                        }
                    )
                }
            }
        )
    }
}
