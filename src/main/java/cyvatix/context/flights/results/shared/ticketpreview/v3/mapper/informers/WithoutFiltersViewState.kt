/*
 * Builds the without-filters informer from a formatted resource string. Each filter name is
 * wrapped in bold tags and joined with the default ", " separator, so ["A", "B"] becomes
 * "<b>A</b>, <b>B</b>". The result is passed as Spanned text.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.informers

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketInformer
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers.single.InformerViewState

import ru.cyvatix.core.strings.R

fun InformerViewState(
    informer: TicketInformer.WithoutFilters,
    dependencies: WithoutFiltersViewStateMapperDependencies,
): InformerViewState = InformerViewState(
    type = InformerViewState.InformerType.WITHOUT_FILTERS,
    text = InformerViewState.InformerText.Spanned(
        text = dependencies.stringProvider.getString(
            R.string.results_ticket_informer_without_filters,
            informer.filterNames.joinToString(transform = { filterName -> "<b>$filterName</b>" })
        )
    )
)
