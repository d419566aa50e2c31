package cyvatix.context.flights.results.feature.results.presentation.viewstate.items

import cyvatix.context.flights.general.shared.engine.model.Meta

/**
 * What the list shows: exactly one of placeholders, an empty state, too-strict filters, or the
 * mixed rows.
 */
sealed class ResultsContentViewState {

    object Placeholders : ResultsContentViewState()

    object NoResults : ResultsContentViewState()

    data class FiltersTooHard(val meta: Meta) : ResultsContentViewState()

    /**
     * The list's rows in screen order, as the mixer placed them.
     */
    data class Items(val items: List<Any>) : ResultsContentViewState()
}
