/*
 * Converts each ticket informer into its view state, keeping list order, and wraps the result. It
 * returns null when there are no informers.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.informers

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketInformer
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers.InformersViewState

fun InformersViewState(
    ticketInformers: List<TicketInformer>,
    dependencies: InformersViewStateMapperDependencies
): InformersViewState? {
    // The when covers every informer variant without an else branch. WithoutFilters, NightFlight,
    // Baggage and BaggageWithExtraPay use overloads that take the dependencies, and the rest are
    // built from the informer alone.
    val informers = ticketInformers.map { informer ->
        when (informer) {
            is TicketInformer.OnlyNTicketsAvailable -> InformerViewState(informer)
            is TicketInformer.WithoutFilters -> InformerViewState(informer, dependencies)
            is TicketInformer.NotForTourists -> InformerViewState(informer)
            is TicketInformer.Charter -> InformerViewState(informer)
            is TicketInformer.NightFlight -> InformerViewState(informer, dependencies)
            is TicketInformer.Baggage -> InformerViewState(informer, dependencies)
            is TicketInformer.BaggageWithExtraPay -> InformerViewState(informer, dependencies)
            is TicketInformer.AdInformer -> InformerViewState(informer)
        }
    }

    // An empty input gives null rather than an empty container.
    return if (informers.isEmpty()) null else InformersViewState(informers)
}
