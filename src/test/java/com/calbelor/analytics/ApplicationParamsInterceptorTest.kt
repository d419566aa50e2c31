/*
 * Runs under Robolectric: one case tracks an event through the composed tracker and reads its
 * single Analytics log line, the other writes AnalyticsValues into a SharedPreferences-backed
 * KeyValueDelegate and reads the raw strings.
 */
package com.calbelor.analytics

import android.app.Application
import android.content.Context
import com.calbelor.sdk.model.GodHotel
import com.travelpayouts.travel.sdk.AppComposition
import cyvatix.library.cache.keyvalue.KeyValueDelegate
import cyvatix.shared.statistics.api.StatisticsEvent
import cyvatix.shared.statistics.api.StatisticsParam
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
        // The expected line keeps platform first but as android, so the caller's value is
        // overwritten in place, and the added app params follow the custom one.
        AppComposition(app).statisticsTracker.trackEvent(
            StatisticsEvent.BeginCheckout,
            mapOf(StatisticsParam.Platform to "ios", StatisticsParam.CustomParam("a") to 1),
        )

        // single() fails unless exactly one line was logged under that tag.
        val logged = ShadowLog.getLogsForTag("Analytics").single().msg
        assertEquals(
            "begin_checkout [] {platform=android, a=1, app=sdk, android_build=, " +
                "connection_type=${Connectivity.getNetwork(app)}, guestia_id=null, premium_state_id=null}",
            logged,
        )
    }

    @Test
    fun `analytics values serialise into the key-value store`() {
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val store = KeyValueDelegate(preferences)

        // Seven hotels go in but the stored text lists five ids, the first five.
        AnalyticsValues.SearchResultsTopHotelsValue(store, "hotels").set((1..7).map { GodHotel(GodHotel.Hotel(it)) })
        AnalyticsValues.BadgesValue(store, "badges").set(listOf("cheapest", "fastest"))
        AnalyticsValues.BadgesValue(store, "no_badges").set(emptyList())

        // The empty badge list still writes an entry, so its read is text, not null.
        assertEquals(listOf("[1, 2, 3, 4, 5]", "cheapest, fastest", ""), listOf("hotels", "badges", "no_badges").map { preferences.getString(it, null) })
    }
}
