/*
 * Holds a cashback offer with its category and three nullable detail fields.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

/**
 * CashbackOfferMapper drops the offer when none of the three detail fields can be mapped.
 */
data class CashbackOfferDto(
    val id: String,
    val title: String,
    val description: String,
    val category: CategoryDto,
    val generalDetails: CashbackOfferDetailsDto.GeneralDetailsInfoDto?,
    val bookingRocketmilesDetails: CashbackOfferDetailsDto.BookingRocketmilesDetailsInfoDto?,
    val pcrDetails: CashbackOfferDetailsDto.PcrDetailsInfoDto?,
) {
    data class CategoryDto(val type: String, val title: String?)
}
