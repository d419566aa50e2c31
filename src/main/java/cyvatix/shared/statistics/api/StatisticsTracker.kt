/*
 * Each event starts a chain at index 0 over a one-entry map; each interceptor gets a chain for the
 * next, and the first one's returned map is sent entry by entry.
 */
package cyvatix.shared.statistics.api

/**
 * Runs each event through the [interceptors] in order, then hands it to [send].
 */
class StatisticsTracker(
    private val interceptors: List<StatisticsInterceptor>,
    private val send: (event: StatisticsEvent, params: Map<StatisticsParam, Any?>) -> Unit,
) {

    fun trackEvent(eventName: StatisticsEvent, params: Map<StatisticsParam, Any?>) {
        InterceptorChain(0, mapOf(eventName to params.toMutableMap()))
            .proceed()
            .forEach { (event, eventParams) -> send(event, eventParams) }
    }

    fun <P : StatisticsEvent.Typed.Params> track(event: StatisticsEvent.Typed<P>, params: P.() -> Unit) {
        trackEvent(event, event.createParams().apply(params).toMap())
    }

    private inner class InterceptorChain(
        private val index: Int,
        override val events: Map<StatisticsEvent, MutableMap<StatisticsParam, Any?>>,
    ) : StatisticsInterceptor.Chain {

        fun proceed() = proceed(events)

        /**
         * Past the last interceptor the map comes back unchanged; an interceptor that never calls
         * proceed stops the later ones.
         */
        override fun proceed(events: Map<StatisticsEvent, MutableMap<StatisticsParam, Any?>>) =
            interceptors.getOrNull(index)?.intercept(InterceptorChain(index + 1, events)) ?: events
    }
}
