/*
 * Converts a review DTO into the domain entity, mapping the price and logos through their own
 * mappers.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.ReviewDto
import cyvatix.context.premium.shared.subscription.domain.entity.Review

object ReviewMapper {

    /**
     * avatar must be present. A null amount or logos list stays null rather than becoming an empty
     * value.
     */
    fun Review(dto: ReviewDto): Review = Review(
        avatarUrl = dto.avatar.url,
        name = dto.name,
        description = dto.description,
        content = dto.content,
        amountDescription = dto.amountDescription,
        amount = dto.amount?.let(PriceMapper::Price),
        logos = dto.logos?.map(LogoMapper::Logo)
    )
}
