/*
 * Maps the AboutSomethingMore DTO to its domain entity.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutSomethingMoreDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutSomethingMore

object AboutSomethingMoreMapper {

    /**
     * Named arguments select the entity's constructor, not this same-named one-parameter function.
     * ctaOfferTexts stays null when the DTO has none.
     */
    fun AboutSomethingMore(dto: AboutSomethingMoreDto): AboutSomethingMore = AboutSomethingMore(
        title = dto.title,
        description = dto.description,
        ctaOfferTexts = dto.ctaOfferTexts?.let(CtaOfferTextsMapper::CtaOfferTexts),
    )
}
