/*
 * Four tariff rules, for return and change before and after the flight, each of which may be null.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class AdditionalTariffInfoDto(
    val returnBeforeFlight: TariffRuleDto?,
    val returnAfterFlight: TariffRuleDto?,
    val changeBeforeFlight: TariffRuleDto?,
    val changeAfterFlight: TariffRuleDto?,
)
