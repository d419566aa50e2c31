package cyvatix.context.flights.results.feature.results.presentation

/**
 * What the results feature emits: a [StateChange] folded into the screen's state, or a one-off
 * [ViewEvent].
 */
sealed interface ResultsEffect
