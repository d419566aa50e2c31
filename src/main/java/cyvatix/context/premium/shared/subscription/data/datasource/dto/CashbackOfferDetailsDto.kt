/*
 * Describes a cashback offer's details in one of three shapes, with shared rate, section and
 * highlight types. The sealed class keeps its subclasses in this file, so a when over it needs no
 * else branch.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

sealed class CashbackOfferDetailsDto {

    /**
     * The general shape holds a rate, waiting times, texts, sections and buttons;
     * additionalButtonText may be null.
     */
    data class GeneralDetailsInfoDto(
        val rate: RateDto,
        val avgWaitingTime: String,
        val maxWaitingTime: String,
        val detailedDescription: String,
        val additionalDetails: List<SectionDto>,
        val buttonText: String,
        val additionalButtonText: String?,
    ) : CashbackOfferDetailsDto()

    /**
     * Has the same fields as the general shape, plus offerHighlightInfo.
     */
    data class BookingRocketmilesDetailsInfoDto(
        val rate: RateDto,
        val avgWaitingTime: String,
        val maxWaitingTime: String,
        val detailedDescription: String,
        val additionalDetails: List<SectionDto>,
        val buttonText: String,
        val additionalButtonText: String?,
        val offerHighlightInfo: OfferHighlightInfoDto,
    ) : CashbackOfferDetailsDto()

    /**
     * The priced shape has no rate: it holds a price, a cashback value, and howItWorks and
     * benefits as sections.
     */
    data class PcrDetailsInfoDto(
        val price: PriceDto,
        val cashbackValue: PriceDto,
        val details: String,
        val detailedDescription: String,
        val buttonText: String,
        val additionalButtonText: String?,
        val avgWaitingTime: String,
        val maxWaitingTime: String,
        val additionalDetails: List<SectionDto>,
        val subtitle: String,
        val conditions: String,
        val howItWorks: SectionDto,
        val benefits: SectionDto,
    ) : CashbackOfferDetailsDto()

    /**
     * percent may be null, and RateMapper then yields no Rate at all.
     */
    data class RateDto(val percent: Double?)

    /**
     * A titled list of strings, mapped both to sections and to additional details.
     */
    data class SectionDto(val title: String, val values: List<String>)

    data class OfferHighlightInfoDto(val text: String)
}
