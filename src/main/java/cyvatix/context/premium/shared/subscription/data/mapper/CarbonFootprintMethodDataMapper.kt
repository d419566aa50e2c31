/*
 * Builds CarbonFootprintPayoutMethodData from its DTO, converting prices through PriceMapper and
 * copying the picker texts field by field. The provider is not read from the DTO; the caller
 * supplies it.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CarbonFootprintPayoutMethodDataDto
import cyvatix.context.premium.shared.subscription.domain.entity.CarbonFootprintPayoutMethodData
import cyvatix.context.premium.shared.subscription.domain.entity.CarbonOffsetPickerDetails
import cyvatix.context.premium.shared.subscription.domain.entity.Co2Range

object CarbonFootprintMethodDataMapper {

    fun CarbonFootprintPayoutMethodData(
        dto: CarbonFootprintPayoutMethodDataDto,
        provider: String
    ): CarbonFootprintPayoutMethodData {
        // The pickerDetails fields are read directly, without a safe call, so this conversion
        // depends on the DTO's picker block being present.
        return CarbonFootprintPayoutMethodData(
            provider = provider,
            pricePerTon = PriceMapper.Price(dto.pricePerTon),
            co2ranges = dto.co2ranges.map {
                // Creates one Co2Range for each DTO range, in the same order. Each amount goes
                // through PriceMapper, and the description is copied unchanged.
                Co2Range(
                    amount = PriceMapper.Price(it.amount),
                    description = it.description
                )
            },
            pickerDetails = CarbonOffsetPickerDetails(
                title = dto.pickerDetails.title,
                subtitle = dto.pickerDetails.subtitle,
                fieldDescription = dto.pickerDetails.fieldDescription,
                button = dto.pickerDetails.button,
                descriptionButton = dto.pickerDetails.descriptionButton,
                equivalentTemplate = dto.pickerDetails.equivalentTemplate,
                tooltip = dto.pickerDetails.tooltip
            )
        )
    }
}
