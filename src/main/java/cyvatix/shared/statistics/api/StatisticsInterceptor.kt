package cyvatix.shared.statistics.api

/**
 * Sees every tracked event with its params before it is sent; may change them and passes them on
 * through [Chain.proceed].
 */
interface StatisticsInterceptor {

    /**
     * Return chain.proceed(...) to pass events on; returning directly skips every later
     * interceptor.
     */
    fun intercept(chain: Chain): Map<StatisticsEvent, MutableMap<StatisticsParam, Any?>>

    interface Chain {
        // The param maps are mutable, so an interceptor may edit them in place.
        val events: Map<StatisticsEvent, MutableMap<StatisticsParam, Any?>>

        fun proceed(events: Map<StatisticsEvent, MutableMap<StatisticsParam, Any?>>): Map<StatisticsEvent, MutableMap<StatisticsParam, Any?>>
    }
}
