/*
 * Builds a segment's duration view state from a formatted duration and a transfers text.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.duration.DurationViewState
import cyvatix.library.android.resource.TextModel
import java.time.Duration

import ru.cyvatix.core.strings.R

internal fun DurationViewState(
    duration: Duration,
    transfersCount: Int,
    dependencies: DurationViewStateMapperDependencies,
): DurationViewState = DurationViewState(
    duration = dependencies.shortDurationFormatter.format(duration),
    transfers = if (transfersCount == 0) {
        // Zero transfers shows the direct text instead of a count.
        TextModel.Res(R.string.results_ticket_direct)
    } else {
        // The count picks the plural form and fills it, e.g. 2 selects the form for 2 with 2
        // inserted.
        TextModel.Plural(R.plurals.results_ticket_transfers, transfersCount, listOf(transfersCount))
    },
)
