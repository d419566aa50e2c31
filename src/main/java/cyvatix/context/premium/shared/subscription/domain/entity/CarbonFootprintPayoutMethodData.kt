/*
 * Carbon payout data: the provider, the price per ton, the CO2 ranges and the texts for the offset
 * picker.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import cyvatix.shared.price.domain.entity.Price

data class CarbonFootprintPayoutMethodData(
    val provider: String,
    val pricePerTon: Price,
    val co2ranges: List<Co2Range>,
    val pickerDetails: CarbonOffsetPickerDetails,
)
