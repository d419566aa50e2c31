/*
 * Holds carbon footprint payout data: a price per ton, CO2 ranges and the picker's texts.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class CarbonFootprintPayoutMethodDataDto(
    val pricePerTon: PriceDto,
    val co2ranges: List<Co2RangeDto>,
    val pickerDetails: PickerDetailsDto,
) {
    /**
     * One range: an amount and its description.
     */
    data class Co2RangeDto(val amount: PriceDto, val description: String)

    data class PickerDetailsDto(
        val title: String,
        val subtitle: String,
        val fieldDescription: String,
        val button: String,
        val descriptionButton: String,
        val equivalentTemplate: String,
        val tooltip: String,
    )
}
