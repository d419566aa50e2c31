/*
 * Maps CTA texts to the domain entity, keeping only the title.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CtaOfferTextsDto
import cyvatix.context.premium.shared.subscription.domain.entity.CtaOfferTexts

object CtaOfferTextsMapper {

    fun CtaOfferTexts(dto: CtaOfferTextsDto): CtaOfferTexts = CtaOfferTexts(title = dto.title)
}
