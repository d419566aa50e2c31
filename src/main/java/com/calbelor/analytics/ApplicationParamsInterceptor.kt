/*
 * Adds app-wide parameters to each statistics event before passing the events on down the chain.
 * App, build and platform are set once in init. Connection type and two ids are read again on
 * every intercept call. All of them live in one shared map that is copied into every event.
 */
package com.calbelor.analytics

import android.app.Application
import cyvatix.shared.statistics.api.StatisticsEvent
import cyvatix.shared.statistics.api.StatisticsInterceptor
import cyvatix.shared.statistics.api.StatisticsParam
import com.google.android.gms.common.wrappers.InstantApps
import com.jetradar.utils.BuildInfo
import java.util.Locale

class ApplicationParamsInterceptor(
    private val application: Application,
    appType: BuildInfo.AppType,
    store: String = "",
    private val getGuestiaId: () -> String = { "" },
    private val getPremiumStateId: () -> String = { "" },
) : StatisticsInterceptor {

    // The same map is reused for every call, so later intercept calls overwrite the per-call
    // entries instead of adding new ones.
    private val additionalParams: MutableMap<StatisticsParam, Any?> = mutableMapOf()

    init {
        additionalParams[StatisticsParam.App] = appType.toStatisticsParam()
        // Instant apps report "instantapp" in place of the store, and the store defaults to an
        // empty string.
        additionalParams[StatisticsParam.AndroidBuild] = if (InstantApps.isInstantApp(application)) "instantapp" else store
        additionalParams[StatisticsParam.Platform] = "android"
    }

    override fun intercept(chain: StatisticsInterceptor.Chain): Map<StatisticsEvent, MutableMap<StatisticsParam, Any?>> {
        val events = chain.events
        additionalParams[StatisticsParam.ConnectionType] = Connectivity.getNetwork(application)
        // An empty id becomes null, so the key is still added to events but carries a null value.
        additionalParams[StatisticsParam.CustomParam("guestia_id")] = getGuestiaId().ifEmpty { null }
        additionalParams[StatisticsParam.CustomParam("premium_state_id")] = getPremiumStateId().ifEmpty { null }
        // putAll overwrites any event param that uses the same key as an added one.
        events.forEach { (_, params) ->
            params.putAll(additionalParams)
        }
        // The mutated events go on to the rest of the chain.
        return chain.proceed(events)
    }

    private fun BuildInfo.AppType.toStatisticsParam(): String {
        return when (this) {
            BuildInfo.AppType.CYVATIX -> "Cyvatix"
            BuildInfo.AppType.WAYAWAY -> "WayAway"
            // Lowercased with the default locale, giving "cyvatix", "wayaway" or "sdk".
            BuildInfo.AppType.SDK -> "SDK"
        }.lowercase(Locale.getDefault())
    }
}
