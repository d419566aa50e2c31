/*
 * Fetches one ticket of a search over GraphQL. It reads the search's stored filters, turns them
 * into a query input, runs the query through BletService and maps the returned ticket to the
 * domain TicketBlet. A response without a ticket becomes a failed AsyncResult instead of an
 * exception.
 */
package cyvatix.context.flights.ticket.shared.service.data.repository

import com.apollographql.apollo.api.Input
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType
import cyvatix.context.flights.ticket.shared.service.data.BletService
import cyvatix.context.flights.ticket.shared.service.data.exception.SearchExpiredException
import cyvatix.context.flights.ticket.shared.service.data.mapper.FiltersStateInputMapper
import cyvatix.context.flights.ticket.shared.service.data.mapper.TicketBletMapper
import cyvatix.context.flights.ticket.shared.service.domain.model.TicketBlet
import cyvatix.context.ticket.shared.service.ApiBletQuery
import cyvatix.shared.asyncresult.AsyncResult
import cyvatix.shared.asyncresult.Fail
import cyvatix.shared.priceutils.CurrencyPriceConverter

/**
 * Asks the ticket service for a ticket of a search, with the search's filters; a ticket it doesn't
 * know any more fails with [SearchExpiredException].
 */
class TicketBletRepository(
    private val bletService: BletService,
    private val filtersRepository: FiltersRepository,
    private val isSearchV3Enabled: IsSearchV3EnabledUseCase,
    private val currencyPriceConverter: CurrencyPriceConverter,
) {
    fun getTicket(searchSign: SearchSign, ticketSign: TicketSign, offerType: TicketOfferType): AsyncResult<TicketBlet> {
        // With no stored filters for the search, filters stays null; the V3 flag and the currency
        // converter shape the input only when filters exist.
        val filters = filtersRepository.getOrNull(searchSign)?.let { headFilter ->
            FiltersStateInputMapper.FiltersStateInput(headFilter, offerType, isSearchV3Enabled(), currencyPriceConverter)
        }
        // Input.absent() leaves the filters argument out of the request instead of sending it as
        // null.
        val query = ApiBletQuery(searchSign, ticketSign.value, filters ?: Input.absent())
        val ticket = query.parse(bletService.execute(query.composeRequestBody())).data?.ticket
        // Missing data or a missing ticket in the parsed response is reported as
        // SearchExpiredException, with null as Fail's second argument.
        return ticket?.let(TicketBletMapper::TicketBlet) ?: Fail(SearchExpiredException(), null)
    }
}
