package cyvatix.context.flights.general.shared.engine

/**
 * Where a search is: results are being asked for until the service says it is finished, or the
 * search failed.
 */
sealed class SearchStatus {

    val isFinished: Boolean get() = this is Finished

    /**
     * Failed is neither finished nor running.
     */
    val isRunning: Boolean get() = this is Started

    object Started : SearchStatus()

    object Finished : SearchStatus()

    data class Failed(val error: Throwable) : SearchStatus()
}
