package cyvatix.context.flights.results.shared.ticketpreview.model

/**
 * A ticket segment as its segment view shows it.
 */
sealed class SegmentViewState {

    /**
     * "09:00 SVO" – "13:30 BER", then its duration and transfers.
     */
    data class New(
        val departure: String,
        val arrival: String,
        val duration: String,
    ) : SegmentViewState()
}
