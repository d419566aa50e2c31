/*
 * Converts the ticket cashback DTO into its entity, mapping details through the local Detail
 * function and CTA texts only when present.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutTicketCashbackDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutTicketCashback

internal object AboutTicketCashbackMapper {

    fun AboutTicketCashback(dto: AboutTicketCashbackDto): AboutTicketCashback {
        return AboutTicketCashback(
            title = dto.title,
            subtitle = dto.subtitle,
            details = dto.details.map(AboutTicketCashbackMapper::Detail),
            cashbackImageUrl = dto.cashbackImage?.url,
            ctaOfferTexts = dto.ctaOfferTexts?.let { CtaOfferTextsMapper.CtaOfferTexts(it) },
        )
    }

    /**
     * The optional cashback image above yields a null URL when missing, but each detail's image is
     * required and reduced to its URL.
     */
    fun Detail(dto: AboutTicketCashbackDto.DetailDto): AboutTicketCashback.Detail {
        return AboutTicketCashback.Detail(
            title = dto.title,
            imageUrl = dto.image.url,
        )
    }
}
