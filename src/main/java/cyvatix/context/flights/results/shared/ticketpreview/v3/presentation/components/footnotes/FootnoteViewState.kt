package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.footnotes

import cyvatix.library.android.resource.TextModel

/**
 * A footnote with the [number] its flights' carriers are marked with.
 */
data class FootnoteViewState(
    val number: Int,
    val text: TextModel,
)
