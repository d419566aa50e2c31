/*
 * Tests the explore feature in two ways: directly through the explore object of an AppComposition,
 * and through LauncherActivity's search form after a destination is posted as a fragment result.
 * pick() launches and shows the activity, posts the destination, and idles the main looper around
 * the post so queued work has run. rows() reads the children laid out in the explore list. texts()
 * flattens each row into its visible strings in depth-first layout order, and most assertions
 * compare those strings.
 */
package cyvatix.explore.content

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.travelpayouts.travel.sdk.AppComposition
import com.travelpayouts.travel.sdk.LauncherActivity
import context.trap.shared.feed.domain.entity.BlockSource
import cyvatix.common.ui.text.style.BulletListSpan
import cyvatix.explore.feature.restrictiondetails.RestrictionDetailsFragment
import cyvatix.explore.shared.howtoget.domain.entity.HowToGetSource
import daldedex.volspaschers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.Period

/**
 * Explore content and guides as the composition root builds them, and under the running app's form.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    private val app = RuntimeEnvironment.getApplication()
    private val explore = AppComposition(app).explore

    private fun pick(destination: String): LauncherActivity {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().visible().get()
        // Runs the main-thread work queued by setup before the destination result is posted.
        ShadowLooper.idleMainLooper()
        // The destination is passed under the fragment-result key with its code, a CITY type and a
        // name equal to the code.
        activity.supportFragmentManager.setFragmentResult(
            "search_form_destination",
            bundleOf("iata" to destination, "type" to "CITY", "name" to destination),
        )
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * The first child of search_form_explore is the RecyclerView, which the decoration checks rely
     * on. Its children are only the items laid out at that moment.
     */
    private fun rows(activity: LauncherActivity): List<View> =
        (activity.requireViewById<ViewGroup>(R.id.search_form_explore).getChildAt(0) as ViewGroup).children.toList()

    /**
     * A Button is a TextView, so its label counts. Other views add nothing, and child order is
     * kept.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap(::texts).toList()
        else -> emptyList()
    }

    @Test
    fun `each block of a guide's feed maps to its block source`() {
        val feed = explore.getFeed("PAR").blockingGet()
        // The block sources are matched by class simple name with the suffix removed. !! fails on
        // a class with no simple name, such as an anonymous one.
        assertEquals(
            listOf(
                "HeaderWithImages", "Bullets", "CarouselCompact", "LayerGrid", "LayerCarousel", "LayersList",
                "LocationsList", "TwoPinGroup", "OldHotels", "HowToGet", "TrapPreview", "Providers",
            ),
            feed.map { it::class.simpleName!!.removeSuffix("BlockSource") },
        )
        val carousel = (feed[2] as BlockSource.CarouselCompactBlockSource).carousel
        // The comparison uses a set, so every carousel place must share layer 1, "cafes" and
        // "usd".
        assertEquals(setOf(Triple(1L, "cafes", "usd")), carousel.places.map { Triple(it.layerId, it.layerType, it.currencyCode) }.toSet())
        assertEquals(listOf("Montmartre", "Le Marais"), (feed[6] as BlockSource.LocationsListBlockSource).locations.locations.map { it.title })
        assertEquals(HowToGetSource.TravelRestrictions, (feed[9] as BlockSource.HowToGetBlockSource).blocks.last())
    }

    @Test
    fun `the guide's feed rows show under the form, spaced by their view types`() {
        val rows = rows(pick("PAR"))
        // Finds the first row whose first text equals the title. first() throws if no row matches
        // or if a row has no text.
        fun row(title: String) = rows.first { texts(it).first() == title }
        assertEquals("The Paris Visite pass covers metro, RER and buses.", texts(row("Before you go"))[1])
        assertEquals(listOf("Sights", "Eiffel Tower", "Louvre", "Sainte-Chapelle", "Arc de Triomphe", "All sights"), texts(row("Sights")))
        assertEquals(listOf("More to explore", "Parks", "Night life"), texts(row("More to explore")))
        val layout = (rows.first().parent as RecyclerView).layoutManager!!
        val wide = app.resources.getDimensionPixelSize(R.dimen.indent_m)
        // Returns the row's [top, left] decoration sizes, as the list's item decorations set them
        // after layout.
        fun space(row: View) = listOf(layout.getTopDecorationHeight(row), layout.getLeftDecorationWidth(row))
        assertEquals(listOf(wide, wide), space(row("Before you go")))
        assertEquals(listOf(app.resources.getDimensionPixelSize(R.dimen.indent_xs), wide), space(row("Cafes")))
        // The last row keeps the wide top space but has no left inset, unlike "Before you go"
        // (wide, wide) and "Cafes" (small top).
        assertEquals(listOf(wide, 0), space(rows.last()))
    }

    @Test
    fun `the directions answer lists the cities with a guide under its header`() {
        val directions = explore.getTrapDirections().blockingGet()
        assertEquals(listOf("PAR" to "Paris", "IST" to "Istanbul"), directions.directions.map { it.iata to it.title })
        assertEquals("City guides", directions.header?.title)
    }

    @Test
    fun `best offers are priced from the origin around the asked dates and a tapped one sets the form's dates`() {
        // Dates are relative to today, so the test does not age.
        val depart = LocalDate.now().plusWeeks(2)
        val offers = explore.getBestOffers("MOW", "PAR", depart, depart.plusDays(7)).blockingGet()
        val convenient = offers.cheapestConvenientOffer!!
        assertEquals(listOf("MOW" to "PAR", "PAR" to "MOW"), convenient.segments.map { it.departureIata to it.arrivalIata })
        // The outbound trip goes through IST, so the convenient offer may still have a layover.
        assertEquals(listOf("MOW" to "IST", "IST" to "PAR"), convenient.segments[0].flights.map { it.originIata to it.destinationIata })
        assertEquals(listOf("IST"), convenient.segments[0].layovers.map { it.at })
        assertEquals(Period.ofDays(7), Period.between(convenient.departDate, convenient.returnDate))
        // The range is inclusive, so any departure within three days either side of the asked date
        // passes.
        assertTrue(convenient.departDate in depart.minusDays(3)..depart.plusDays(3))
        assertTrue(offers.cheapestOffer!!.value < convenient.value)
        // Asking from LON must give a cheaper cheapest offer than asking from MOW.
        assertTrue(explore.getBestOffers("LON", "PAR", depart, depart.plusDays(7)).blockingGet().cheapestOffer!!.value < offers.cheapestOffer!!.value)

        val activity = pick("PAR")
        val offer = rows(activity).first { texts(it).first().startsWith("Cheapest") }
        offer.performClick()
        ShadowLooper.idleMainLooper()
        // Takes the first yyyy-mm-dd date in the offer row's first text; !! fails if there is
        // none.
        val date = Regex("\\d{4}-\\d\\d-\\d\\d").find(texts(offer).first())!!.value
        assertEquals(date, activity.requireViewById<TextView>(R.id.search_form_departure).text)
    }

    @Test
    fun `a return date set after the destination renews the best offers for it`() {
        val activity = pick("PAR")
        // Looks up the rows again on each call, so it sees the rows after the update.
        fun cheapest() = texts(rows(activity).first { texts(it).first().startsWith("Cheapest") }).first()
        assertTrue(cheapest(), "PAR →" !in cheapest())
        activity.requireViewById<View>(R.id.search_form_return).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // After a return date is set, the cheapest offer text must show a "PAR →" leg.
        assertTrue(cheapest(), "PAR →" in cheapest())
    }

    @Test
    fun `the travel-restrictions entry opens the rules with their bullets`() {
        val activity = pick("PAR")
        rows(activity).first { texts(it) == listOf("Travel restrictions") }.performClick()
        ShadowLooper.idleMainLooper()
        // The cast throws if tab_container holds any other fragment.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.tab_container) as RestrictionDetailsFragment
        val text = ((fragment.requireView() as ViewGroup).getChildAt(0) as TextView).text as Spanned
        // Collects the text each BulletListSpan covers, in span order.
        val bullets = text.getSpans(0, text.length, BulletListSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("A passport valid for three months after the stay.", "Health insurance for the stay."), bullets)
        // The first line, newline included, is the entry header.
        assertEquals("Entry to France:\n", text.substring(0, text.indexOf('\n') + 1))
    }

    @Test
    fun `a destination with no content shows none and the form stays usable`() {
        val activity = pick("CHI")
        // The destination has no content, so no rows are laid out.
        assertEquals(emptyList<View>(), rows(activity))
        assertTrue(activity.requireViewById<View>(R.id.search_form_search).isEnabled)
    }
}
