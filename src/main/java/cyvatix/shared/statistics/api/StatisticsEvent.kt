package cyvatix.shared.statistics.api

/**
 * An analytics event by name, with the tracking systems it also goes to.
 */
open class StatisticsEvent(
    val name: String,
    val trackingSystems: List<TrackingSystemData> = emptyList(),
) {
    object BeginCheckout : StatisticsEvent("begin_checkout")

    /**
     * An event whose params are built through [P] (see [StatisticsTracker.track]).
     */
    abstract class Typed<P : Typed.Params>(name: String) : StatisticsEvent(name) {
        /**
         * Called on every track call, so each event gets fresh params.
         */
        abstract fun createParams(): P

        interface Params {
            /**
             * The map goes to trackEvent as is; null values are passed on.
             */
            fun toMap(): Map<StatisticsParam, Any?>
        }
    }
}
