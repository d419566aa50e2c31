package com.calbelor.analytics

import android.app.Application
import android.content.Context
import com.calbelor.sdk.model.GodHotel
import com.jetradar.utils.BuildInfo
import cyvatix.library.cache.keyvalue.KeyValueDelegate
import cyvatix.shared.statistics.api.LogAnalytics
import cyvatix.shared.statistics.api.StatisticsEvent
import cyvatix.shared.statistics.api.StatisticsParam
import cyvatix.shared.statistics.api.StatisticsTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ApplicationParamsInterceptorTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun `a tracked event reaches the analytics stand-in with the app params`() {
        val tracker = StatisticsTracker(
            interceptors = listOf(ApplicationParamsInterceptor(app, BuildInfo.AppType.WAYAWAY, "google", getGuestiaId = { "g1" })),
            send = LogAnalytics()::send,
        )

        tracker.trackEvent(StatisticsEvent.BeginCheckout, mapOf(StatisticsParam.Platform to "ios", StatisticsParam.CustomParam("a") to 1))

        val logged = ShadowLog.getLogsForTag("Analytics").single().msg
        assertEquals(
            "begin_checkout [] {platform=android, a=1, app=wayaway, android_build=google, " +
                "connection_type=${Connectivity.getNetwork(app)}, guestia_id=g1, premium_state_id=null}",
            logged,
        )
    }

    @Test
    fun `analytics values serialise into the key-value store`() {
        val store = KeyValueDelegate(app.getSharedPreferences("test", Context.MODE_PRIVATE))

        AnalyticsValues.SearchResultsTopHotelsValue(store, "hotels").set((1..7).map { GodHotel(GodHotel.Hotel(it)) })
        AnalyticsValues.BadgesValue(store, "badges").set(listOf("cheapest", "fastest"))
        AnalyticsValues.BadgesValue(store, "no_badges").set(emptyList())

        assertEquals(listOf("[1, 2, 3, 4, 5]", "cheapest, fastest", ""), listOf("hotels", "badges", "no_badges").map(store::getString))
    }
}
