/*
 * Drives the launcher's profile tab under Robolectric and checks its screens against the profile
 * part of the app's composition root: language choice, Back navigation, FAQ topics, the support
 * card, payment methods, sign-in statistics and airline search. UI tests start the launcher lazily
 * on the profile tab, open a sub-screen by clicking its row, and then let queued work run with
 * idle before reading the fragment in the tab container. State is set and read back through the
 * profile object, and analytics are read from the log under the Analytics tag.
 */
package cyvatix.profile

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.travelpayouts.travel.sdk.AppComposition
import com.travelpayouts.travel.sdk.LauncherActivity
import cyvatix.context.profile.feature.language.ui.LanguageSelectorFragment
import cyvatix.profile.home.ProfileFragment
import cyvatix.profile.home.support.SupportView
import cyvatix.profile.home.support.SupportViewState
import cyvatix.profile.home.support.mapper.toContactModels
import cyvatix.profile.old.support.ProfileSupportModel
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaBankCard
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaPaymentMethods
import cyvatix.shared.locale.domain.entity.Locale
import cyvatix.shared.supportcontacts.domain.model.SupportContact
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import daldedex.volspaschers.R as AppR

/**
 * The App info tab in the launcher, on the composition root's profile part.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This composition is built over the test application, and its repositories are where tests
     * set the locale and read back saved settings.
     */
    private val profile = AppComposition(app).profile
    /**
     * The activity is lazy, so a test can set the locale or payment methods before touching it,
     * and the activity starts only on first use. Selecting bottom navigation item 3 switches to
     * the tab these tests cover.
     */
    private val activity by lazy {
        Robolectric.buildActivity(LauncherActivity::class.java).setup().get().apply {
            requireViewById<BottomNavigationView>(AppR.id.bottom_navigation).selectedItemId = 3
        }
    }

    /**
     * Returns the fragment now in the launcher's tab container. It changes as sub-screens open and
     * close, so it is looked up again on every call.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(AppR.id.tab_container)!!

    /**
     * Clicks the row with the given id on the current screen, waits, and returns whatever screen
     * now fills the tab container.
     */
    private fun open(row: Int): Fragment {
        screen().requireView().requireViewById<View>(row).performClick()
        idle()
        return screen()
    }

    /**
     * Runs ten rounds of a 30 ms sleep followed by running the main looper, about 300 ms in all.
     * This gives background work time to finish and post its results to the main thread, which
     * then runs them.
     */
    private fun idle() = repeat(10) {
        Thread.sleep(30)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns every line for an event, in logged order. Tests call single or compare with an empty
     * list, so a repeated, missing or unexpected event fails.
     */
    private fun logged(event: String) = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("$event ") }

    @Test
    fun `picking a language sets the app's locale and the notifications' language, and closes the list`() {
        profile.currentLocaleRepository.set(Locale(Locale.Language("en")))
        val list = open(R.id.profile_language).requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        idle()
        // Rows are read as TextViews by their label, and single fails if Deutsch is missing or
        // listed twice.
        val german = (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == "Deutsch" }
        german.performClick()
        idle()
        assertEquals(Locale(Locale.Language("de")), profile.currentLocaleRepository.get())
        assertEquals("de", runBlocking { profile.guestiaProfile.getProfile() }.settings?.notificationLanguage)
        assertTrue(screen() is ProfileFragment)
        // Under German the FAQ count reads 3, while the support card test reads 4 under English,
        // so the count follows the chosen language.
        assertEquals("3", screen().requireView().requireViewById<TextView>(R.id.support_card_faq_count).text.toString())
    }

    @Test
    fun `system Back closes the language list`() {
        assertTrue(open(R.id.profile_language) is LanguageSelectorFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(screen() is ProfileFragment)
    }

    @Test
    fun `popular FAQ topics are the current language's or else the default ones`() {
        // The upper-case code DE still finds the de topics, so the lookup ignores case. fr has no
        // topics of its own and falls back to the default set.
        profile.currentLocaleRepository.set(Locale(Locale.Language("DE")))
        assertEquals(setOf("de"), profile.getFaqPopularTopics().map { it.languageCode }.toSet())
        profile.currentLocaleRepository.set(Locale(Locale.Language("fr")))
        assertEquals(setOf("default"), profile.getFaqPopularTopics().map { it.languageCode }.toSet())
    }

    @Test
    fun `the support card counts the FAQ topics and its tile mails the contact used last`() {
        profile.currentLocaleRepository.set(Locale(Locale.Language("en")))
        val card = screen().requireView()
        idle()
        // English has four FAQ topics.
        assertEquals("4", card.requireViewById<TextView>(R.id.support_card_faq_count).text.toString())
        card.requireViewById<View>(R.id.support_card_faq_button).performClick()
        val intent = shadowOf(app).nextStartedActivity
        // The tile starts a mail intent addressed to the support contact rather than opening a
        // screen.
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@volspaschers.example", intent.action to intent.dataString)

        // The contact matching the last-used key vk is flagged as recently used and keeps its url.
        // The e-mail contact has no url.
        val contacts = ProfileSupportModel(listOf(SupportContact.VK("https://vk.example"), SupportContact.EMAIL), "vk").toContactModels()
        assertEquals(listOf(true to "https://vk.example", false to null), contacts.map { it.isRecentUsed to it.url })
    }

    @Test
    fun `topics after none show their count and the help center again`() {
        val view = SupportView(activity)
        // Rendering with no topics and then with three checks that the second render brings back
        // the count and the help center text.
        view.render(SupportViewState(false, emptyList(), countOfFAQ = 0))
        view.render(SupportViewState(false, emptyList(), countOfFAQ = 3))
        assertTrue(view.requireViewById<TextView>(R.id.support_card_faq_count).isVisible)
        assertEquals("Help center", view.requireViewById<TextView>(R.id.support_topics_tile_text_view).text.toString())
    }

    @Test
    fun `payment methods come from the profile, and applying keeps them on both sides with their statistics`() {
        // The saved profile starts with only the worldwide card, so it is the only box checked.
        runBlocking { profile.guestiaProfile.setPaymentMethods(GuestiaPaymentMethods(listOf(GuestiaBankCard.WW_CARD))) }
        val boxes = open(R.id.profile_payment_methods).requireView().let { view ->
            (0 until (view as android.view.ViewGroup).childCount).mapNotNull { view.getChildAt(it) as? CheckBox }
        }
        assertEquals(listOf(false, false, true), boxes.map { it.isChecked })
        // Ticking the second box adds the RU_MIR card, and the expected list keeps box order with
        // RU_MIR first.
        boxes[1].isChecked = true
        screen().requireView().requireViewById<View>(R.id.payment_methods_apply).performClick()
        idle()

        val cards = listOf(GuestiaBankCard.RU_MIR, GuestiaBankCard.WW_CARD)
        assertEquals(cards, profile.getPaymentMethods().bankCards)
        assertEquals(cards, runBlocking { profile.guestiaProfile.getProfile() }.settings?.paymentMethods?.bankCards)
        // Applying must log the new choice with its source, log one settings change with the
        // before and after lists, and log no closed event.
        assertTrue(logged("payment_methods_applied").single().contains("payment_options=[ru_mir, ww_card], source=profile"))
        assertTrue(logged("settings_applied").single().contains("changed_from=[ww_card], changed_to=[ru_mir, ww_card]"))
        assertEquals(emptyList<String>(), logged("payment_methods_closed"))
    }

    @Test
    fun `opening and closing the sign-in screen send the login statistics`() {
        open(R.id.profile_sign_in)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        listOf("login_opened", "login_closed").forEach {
            // Opening and closing log the same payload: mailing not accepted and no suggested
            // sign-in variants.
            assertTrue(logged(it).single().contains("service=usercom, source=profile, mailout_accepted=false, suggested_auth_variants=[]"))
        }
        assertTrue(screen() is ProfileFragment)
    }

    @Test
    fun `airlines are found by name, spaces and case aside, in name order`() {
        // The query matches even though its spacing and case differ from the airline's name.
        assertEquals(listOf("Turkish Airlines"), profile.airlinesInteractor.observe("turkish air LINES").blockingGet().map { it.name })
        // Every airline whose name contains an f is returned, sorted by name.
        assertEquals(listOf("Aeroflot", "Air France", "Lufthansa"), profile.airlinesInteractor.observe("f").blockingGet().map { it.name })
    }
}
