/*
 * Wraps one data source that holds a required-ticket list per search sign. Only set writes to the
 * source directly. Add, remove and SetSelectedTicketHasBeenOpenedUseCase read the current list,
 * build a new one and store it whole through set.
 */
package cyvatix.context.flights.general.shared.engine.repository

import cyvatix.context.flights.general.shared.engine.model.RequiredTicket
import cyvatix.context.flights.general.shared.engine.model.RequiredTicketReason
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.flights.search.shared.searchdatasource.LocalSearchSignedDataSource
import io.reactivex.Observable

/**
 * The tickets each search must hold in its results, with the reason each one is required.
 */
class RequiredTicketsRepository {

    private val dataSource = LocalSearchSignedDataSource<List<RequiredTicket>>()

    fun getOrNull(sign: SearchSign): List<RequiredTicket>? = dataSource.getOrNull(sign)

    fun get(sign: SearchSign): List<RequiredTicket> = dataSource.get(sign)

    fun observe(sign: SearchSign): Observable<List<RequiredTicket>> = dataSource.observe(sign)

    fun set(sign: SearchSign, tickets: List<RequiredTicket>) = dataSource.set(sign, tickets)

    /**
     * A sign with no stored list counts as empty, so the first add works. Duplicates are kept:
     * adding [A] to [A] gives [A, A].
     */
    fun add(sign: SearchSign, tickets: List<RequiredTicket>) = set(sign, getOrNull(sign).orEmpty() + tickets)

    /**
     * Reads with get, where add reads with getOrNull. Removes every entry whose sign and reason
     * both match, so an entry (A, SELECTED) survives when (A, SELECTED_AND_NEED_TO_OPEN) is
     * removed.
     */
    fun remove(sign: SearchSign, ticketSign: TicketSign, reason: RequiredTicketReason) =
        set(sign, get(sign).filterNot { it.sign == ticketSign && it.reason == reason })

    /**
     * Hands recycling of this sign's list to the data source.
     */
    fun recycle(sign: SearchSign) = dataSource.recycle(sign)
}
