/*
 * Boots the app under Robolectric through LauncherActivity and checks its bottom navigation: the
 * tab titles in order, that selecting the third tab loads that tab's configured booking form URL
 * into a WebView, and that the dependencies provider is owned by the App class.
 */
package com.travelpayouts.travel.sdk

import android.webkit.WebView
import androidx.core.view.forEach
import com.google.android.material.bottomnavigation.BottomNavigationView
import daldedex.volspaschers.App
import daldedex.volspaschers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TravelAppTest {

    @Test
    fun `app boots and the launcher shows the configured tabs in set order`() {
        val app = RuntimeEnvironment.getApplication() as App
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val navigation = activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation)

        val titles = mutableListOf<String>()
        navigation.menu.forEach { titles += it.title.toString() }
        assertEquals(listOf("Flights", "Hotels", "Rental cars", "App info"), titles)

        // The item id 2 pairs with config.tabs.elementAt(2) below, so the selected item and the
        // expected URL refer to the same position.
        navigation.selectedItemId = 2
        // The tab content is the first child of tab_container; the cast fails the test if it is
        // not a WebView.
        val webView = activity.requireViewById<android.view.ViewGroup>(R.id.tab_container).getChildAt(0) as WebView
        val url = (app.config.tabs.elementAt(2) as Config.Tab.RentalCars).bookingFormUrl
        assertEquals("https://rentalcars.tp.st/KGWUYL6L", url)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(app.dependenciesProvider.owner == App::class)
    }
}
