/*
 * Describes one informer by its kind and its text, where the text is either an HTML string or a
 * text model.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers.single

import cyvatix.library.android.resource.TextModel

data class InformerViewState(
    val type: InformerType,
    val text: InformerText,
) {
    enum class InformerType {
        ONLY_N_TICKETS_AVAILABLE,
        WITHOUT_FILTERS,
        NOT_FOR_TOURISTS,
        CHARTER,
        NIGHT_FLIGHT,
        BAGGAGE,
        BAGGAGE_WITH_EXTRA_PAY,
        AD,
    }

    /**
     * Sealed, so a when over the text needs only the two forms below.
     */
    sealed class InformerText {
        /** HTML text. */
        data class Spanned(val text: String) : InformerText()
        data class Plain(val text: TextModel) : InformerText()
    }
}
