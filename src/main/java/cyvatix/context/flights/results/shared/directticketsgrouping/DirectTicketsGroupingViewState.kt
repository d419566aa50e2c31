package cyvatix.context.flights.results.shared.directticketsgrouping

import cyvatix.context.flights.general.shared.engine.model.result.SearchResultId

/**
 * The direct flights of the results grouped by carrier, with the cheapest other ticket first when
 * it is neither direct nor single-carrier.
 */
data class DirectTicketsGroupingViewState(
    val resultId: SearchResultId,
    val items: List<ItemViewState>,
    val ticketsCountLimit: Int,
    val expandButtonState: ExpandButtonState,
) {

    /**
     * COLLAPSED: a carrier has more schedule rows than [ticketsCountLimit], only that many show.
     */
    enum class ExpandButtonState {
        /**
         * No carrier has more rows than ticketsCountLimit, so every row shows.
         */
        HIDDEN,
        COLLAPSED,
    }

    sealed class ItemViewState {

        data class ScheduleItemViewState(
            val carrier: String,
            val schedule: List<ScheduleViewState>,
        ) : ItemViewState()

        data class TransferItemViewState(val carriers: String) : ItemViewState()

        data class DifferentCarriersItemViewState(val carriers: String) : ItemViewState()

        /**
         * Either time may be null. A null time is left out of the shown row.
         */
        data class ScheduleViewState(
            val departure: String?,
            val `return`: String?,
        )
    }
}
