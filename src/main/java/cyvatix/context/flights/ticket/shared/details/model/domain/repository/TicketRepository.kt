/*
 * Keeps one BehaviorRelay per ticket sign so callers can read, replace and observe the latest
 * state of each open ticket.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketState
import io.reactivex.Observable

/**
 * The open tickets' states, by ticket sign.
 */
class TicketRepository {

    private val states = mutableMapOf<TicketSign, BehaviorRelay<TicketState>>()

    /**
     * Throws IllegalStateException when no state was ever set for the sign, though the call still
     * creates an empty relay for it.
     */
    fun get(sign: TicketSign): TicketState = checkNotNull(relay(sign).value) { "No ticket $sign is open" }

    fun set(state: TicketState) = relay(state.ticketSign).accept(state)

    fun observe(sign: TicketSign): Observable<TicketState> = relay(sign)

    private fun relay(sign: TicketSign) = synchronized(states) { states.getOrPut(sign) { BehaviorRelay.create() } }
}
