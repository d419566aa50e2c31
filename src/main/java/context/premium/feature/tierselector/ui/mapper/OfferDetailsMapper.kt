/*
 * Converts a subscription offer entity into the tier selector's UI model. The id and highlight
 * flag are copied as they are, and plain strings are wrapped as raw TextModel values. CTA texts
 * are handed to CtaModelMapper. Each description list becomes a list of RoadmapModel rows, keeping
 * both the nesting and the order. Every row's sign becomes either a crown icon or a dot, and each
 * of its points becomes a value with a state.
 */
package context.premium.feature.tierselector.ui.mapper

import cyvatix.common.ui.R
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDescriptionPoint
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDescriptionSign
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDetails
import cyvatix.library.android.resource.ColorModel
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel
import context.premium.feature.tierselector.ui.model.OfferDetailsModel
import context.premium.shared.roadmap.model.RoadmapModel

internal object OfferDetailsMapper {

    /**
     * The suppression lets the function share the name of the model it builds. A method reference
     * such as OfferDetailsMapper::OfferDetailsModel then reads like a constructor call.
     */
    @Suppress("FunctionName")
    fun OfferDetailsModel(entity: SubscriptionOfferDetails): OfferDetailsModel = OfferDetailsModel(
        id = entity.id,
        isHighlighted = entity.isHighlighted,
        title = TextModel.Raw(entity.title),
        ctaModel = CtaModelMapper.CtaModel(entity.ctaOfferTexts),
        descriptionLists = entity.descriptionLists.map { descriptions ->
            descriptions.map { description ->
                RoadmapModel(
                    sign = when (description.sign) {
                        // The icon is always the same drawable tinted ds_black. The entity chooses
                        // only whether a row shows an icon or a dot, never which image is drawn.
                        SubscriptionOfferDescriptionSign.Icon -> RoadmapModel.Sign.Icon(
                            icon = ImageModel.Resource(
                                id = R.drawable.ic_esche_crown,
                                color = ColorModel.Res(R.color.ds_black)
                            )
                        )
                        // A missing sign falls back to a dot, so every row still gets a marker.
                        SubscriptionOfferDescriptionSign.Dot, null -> RoadmapModel.Sign.Dot
                    },
                    title = TextModel.Raw(description.title),
                    description = TextModel.Raw(description.description),
                    values = description.points.orEmpty().map { point ->
                        RoadmapModel.Value(
                            state = when (point.state) {
                                // A null point state is shown as BASE, the same as an explicit
                                // BASE. Only CHECKED produces a different value state.
                                null -> RoadmapModel.ValueState.BASE
                                SubscriptionOfferDescriptionPoint.State.CHECKED -> RoadmapModel.ValueState.CHECKED
                                SubscriptionOfferDescriptionPoint.State.BASE -> RoadmapModel.ValueState.BASE
                            },
                            title = TextModel.Raw(point.text)
                        )
                    }
                )
            }
        }
    )
}
