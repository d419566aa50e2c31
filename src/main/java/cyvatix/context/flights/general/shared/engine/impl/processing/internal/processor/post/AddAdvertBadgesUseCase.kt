/*
 * Marks tickets as adverts by adding the client-side Advert badge to each one.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket.Companion.mutate
import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.Ticket

internal class AddAdvertBadgesUseCase {

    operator fun invoke(tickets: Collection<Ticket>) = tickets.forEach { ticket ->
        ticket.mutate {
            // The check keeps the badge single, so running this twice on a ticket changes nothing.
            if (Badge.Client.Advert !in badges) badges = badges + Badge.Client.Advert
        }
    }
}
