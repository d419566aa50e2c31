// Stands in for the analytics services (Snowplow and the marketing trackers): writes each event,
// its tracking systems and params to the log.
package cyvatix.shared.statistics.api

import android.util.Log

class LogAnalytics {

    fun send(event: StatisticsEvent, params: Map<StatisticsParam, Any?>) {
        Log.i(TAG, "${event.name} ${event.trackingSystems} $params")
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
