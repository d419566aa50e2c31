/*
 * Converts the filters a user has set on a ticket into the optional `FiltersStateInput` for the
 * ticket query. `FiltersStateInput` reads every value through the `HeadFilter` extension helpers
 * at the bottom. It then wraps each value with `toNullableInput`, so a null value becomes an
 * absent field rather than an explicit one.
 */
package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.general.shared.filters.api.domain.filters.base.HeadFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.BaggageFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.GatesFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.PaymentMethodsFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.PriceFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.VirtualInterlineFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.CarriersFilterGroup
import cyvatix.context.flights.general.shared.filters.api.domain.filters.transfer.VisaRequiredTransferFilter
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType
import cyvatix.context.ticket.shared.service.type.FiltersStateInput
import cyvatix.shared.priceutils.CurrencyPriceConverter
import com.apollographql.apollo.api.Input

object FiltersStateInputMapper {

    /**
     * A filter group that is not present yields null and so an absent field. A group that is
     * present with no enabled children yields a present empty list. `visaRequired` is always sent,
     * because a missing filter falls back to false. `baggage` is also always a list:
     * ["full_baggage"] when the baggage filter is enabled or the offer type is BAGGAGE, and an
     * empty list otherwise. Gate ids that do not parse as integers are dropped from `agents`; for
     * example, ids "12" and "x" give [12].
     */
    fun FiltersStateInput(
        headFilter: HeadFilter<*>,
        ticketOfferType: TicketOfferType,
        isSearchV3Enabled: Boolean,
        currencyPriceConverter: CurrencyPriceConverter,
    ): Input<FiltersStateInput> = Input.optional(
        FiltersStateInput(
            agents = headFilter.agentsFilter()?.mapNotNull { it.gate.id.value.toIntOrNull() }.toNullableInput(),
            withoutVirtualInterline = headFilter.withoutVirtualInterlineFilter()?.isEnabled.toNullableInput(),
            visaRequired = (headFilter.visaRequiredFilter()?.isEnabled ?: false).toNullableInput(),
            paymentMethods = headFilter.paymentMethodFilter()?.map { it.paymentMethod }.toNullableInput(),
            price = PriceFilterRangeMapper.PriceFilterRange(
                priceFilter = headFilter.priceFilter(),
                isSearchV3Enabled = isSearchV3Enabled,
                currencyPriceConverter = currencyPriceConverter,
            ).toNullableInput(),
            baggage = listOfNotNull(
                "full_baggage".takeIf { headFilter.baggageFilter()?.isEnabled == true || ticketOfferType == TicketOfferType.BAGGAGE },
            ).toNullableInput(),
            carriers =  headFilter.carriersFilter()?.map { it.carrier.code }.toNullableInput(),
        )
    )

    /**
     * `Input.fromNullable` gives an absent input for null and a present input for any other value,
     * including an empty list.
     */
    fun <T> T?.toNullableInput(): Input<T> = Input.fromNullable(this)

    fun <T> List<T>?.toNullableInput(): Input<List<T>> = Input.fromNullable(this)

    /**
     * The result is null only when the group is missing. The enabled filter is applied to the
     * children, so disabled gates are left out of the result.
     */
    fun HeadFilter<*>.agentsFilter() = findFilter(GatesFilterGroup::class.java)?.childFilters?.filter { it.isEnabled }

    fun HeadFilter<*>.carriersFilter() = findFilter(CarriersFilterGroup::class.java)?.childFilters?.filter { it.isEnabled }

    fun HeadFilter<*>.paymentMethodFilter() = findFilter(PaymentMethodsFilterGroup::class.java)?.childFilters?.filter { it.isEnabled }

    /**
     * Unlike the group helpers, this and the single-filter helpers below return the filter whether
     * or not it is enabled. The caller reads `isEnabled` itself.
     */
    fun HeadFilter<*>.withoutVirtualInterlineFilter() = findFilter(VirtualInterlineFilter::class.java)

    fun HeadFilter<*>.baggageFilter() = findFilter(BaggageFilter::class.java)

    fun HeadFilter<*>.priceFilter() = findFilter(PriceFilter::class.java)

    fun HeadFilter<*>.visaRequiredFilter() = findFilter(VisaRequiredTransferFilter::class.java)
}
