package cyvatix.context.premium

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.travelpayouts.travel.sdk.AppComposition
import com.travelpayouts.travel.sdk.LauncherActivity
import context.premium.feature.tierselector.ui.TierSelectorFragment
import cyvatix.context.premium.feature.cashback.main.ui.CashbackMainViewState
import cyvatix.context.premium.feature.cashback.main.ui.mapper.CashbackMainViewStateMapper
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.PremiumLandingDialogsFragment
import cyvatix.context.premium.feature.landing.v3.ui.item.BannerItem
import cyvatix.context.premium.feature.landing.v3.ui.item.CashbackSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.cashback.CashbackAdditionalDetailItem
import cyvatix.context.premium.feature.landing.v3.ui.item.cashback.CashbackOffersItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.SectionHeaderItem
import cyvatix.context.premium.feature.landing.v3.ui.item.review.ReviewItem
import cyvatix.context.premium.feature.landing.v3.ui.mapper.PremiumLandingViewStateMapper
import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitsFreeSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitsSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.CashbackFreeSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.CashbackSectionModel
import cyvatix.context.premium.shared.subscription.data.datasource.PremiumServiceStandIn
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.FaqCategory
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDescriptionSign
import cyvatix.context.premium.shared.subscription.ui.mapper.FaqCategoryMapper
import cyvatix.library.android.resource.TextModel
import cyvatix.shared.auth.SignInStandInFragment
import daldedex.volspaschers.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class PremiumTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
    private val premium = AppComposition(app).premium

    /**
     * Blocks on the suspending landing-info call and maps it to landing content.
     */
    private fun landing() = runBlocking { PremiumLandingViewStateMapper.Content(premium.subscriptionRepository.getLandingInfo()) }

    // Lists diff off the main thread (groupie's updateAsync), so the looper is run a few times.
    private fun idle() = repeat(10) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openLanding() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get().apply {
        openPremiumLanding()
        idle()
    }

    /**
     * The screen shown in the tab container; !! throws if no fragment is there.
     */
    private val LauncherActivity.screen get() = supportFragmentManager.findFragmentById(R.id.tab_container)!!

    /**
     * Walks children in order, so the list follows the layout's depth-first order; hidden or empty
     * TextViews add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { isShown && it.isNotEmpty() }
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    private fun LauncherActivity.texts() = screen.requireView().texts()

    /**
     * A missing text fails with the text sought and every visible text, to show what was on
     * screen. The loop then climbs from the matching TextView to the first clickable ancestor,
     * since rows often take the click rather than their labels.
     */
    private fun LauncherActivity.click(text: String) {
        var view: View = checkNotNull(screen.requireView().findViewWithText(text)) { "$text in ${texts()}" }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    /**
     * Matches by prefix, so "Next" would also match a longer text starting with it; the first
     * match in depth-first order wins.
     */
    private fun View.findViewWithText(text: String): View? = when (this) {
        is TextView -> takeIf { this.text.startsWith(text) }
        is ViewGroup -> children.firstNotNullOfOrNull { it.findViewWithText(text) }
        else -> null
    }

    @Test
    fun `choosing an offer signed out tracks the choice and opens sign-in, closing it leaves the offers`() {
        val activity = openLanding()
        activity.click("Try Premium")
        assertTrue(activity.screen is TierSelectorFragment)
        val offers = activity.texts()
        // A multi-line row arrives as one string, since each TextView's whole text is a single
        // entry.
        val rows = listOf("Monthly", "Cashback\nOn hotels and tours\n✓ Up to 5%\n· Paid monthly", "Guides\nAll audio guides")
        assertTrue(offers.toString(), offers.containsAll(rows))

        activity.click("Choose yearly")
        assertTrue(activity.screen is SignInStandInFragment)
        // single fails unless exactly one tier-chosen event was logged.
        val event = ShadowLog.getLogsForTag("Analytics").map { it.msg }.single { it.startsWith("premium_tier_chosen ") }
        assertTrue(event, "offer_id=premium_year" in event && "offer_ids=[premium_month, premium_year]" in event)
        activity.click("Close")
        assertTrue(activity.screen is TierSelectorFragment)
    }

    @Test
    fun `the cashback state has the stored balance and the offers by category in first-seen order`() = runBlocking {
        // commit writes synchronously, so the stored balance is in place before the profile is
        // read.
        preferences.edit().putFloat(PremiumServiceStandIn.KEY_CASHBACK_DONE, 1500f).commit()
        val profile = premium.subscriptionRepository.getSubscriptionProfile()
        val state = CashbackMainViewStateMapper.CashbackMainViewState(profile, showFaq = false, isCashbackWithdrawalAvailable = true)
            as CashbackMainViewState.Content
        assertEquals(1500.0, state.balanceDone.value, 0.0)
        val groups = state.cashbackOfferGroups.map { group -> group.title to group.offers.map { it.id } }
        // Categories and their offers keep the order they are first seen in, not alphabetical
        // order.
        assertEquals(listOf(TextModel.Raw("Stays") to listOf("hotels", "tours"), TextModel.Raw("Health") to listOf("pcr")), groups)
        assertNull(state.faq)
    }

    @Test
    fun `a cashback offer shows its description, details and sections`() {
        val activity = openLanding()
        activity.click("Open cashback")
        assertTrue(activity.texts().toString(), "Cashback\n\nWhen is it paid?\nWithin 60 days of the trip." in activity.texts())
        activity.click("Hotels")
        assertEquals(listOf("Hotels", "Book any hotel through the app.", "Not counted", "Taxes\nFees"), activity.texts())
        // Back returns to the landing so the next offer can be opened from it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.click("PCR tests")
        val pcr = listOf("PCR tests", "Get tested before your trip.", "How it works", "Book\nGet tested\nGet cashback", "Benefits")
        assertEquals(pcr + "Results in a day", activity.texts())
    }

    @Test
    fun `a consultant's example opens its dialog, the arrows turn the pages round`() {
        val activity = openLanding()
        activity.click("Do I need a visa?")
        assertTrue(activity.screen is PremiumLandingDialogsFragment)
        val visa = listOf("Visa question", "Do I need a visa for Georgia?", "No, for up to a year.", "Previous", "Next")
        assertEquals(visa, activity.texts())
        // There are two pages, so the arrows wrap both ways: Next goes visa → delay → visa, and
        // Previous from visa goes back to delay.
        activity.click("Next")
        assertEquals("Delayed flight", activity.texts().first())
        activity.click("Next")
        assertEquals("Visa question", activity.texts().first())
        activity.click("Previous")
        assertEquals("Delayed flight", activity.texts().first())
    }

    @Test
    fun `opening the landing sends the landing-opened event with its sections in order`() {
        openLanding()
        val event = ShadowLog.getLogsForTag("Analytics").map { it.msg }.single { it.startsWith("premium_landing_opened ") }
        // joinToString's default ", " separator matches the list format inside the event's
        // brackets.
        val order = landing().content.joinToString { it.type.originalName }
        assertTrue(event, "blocks_order=[$order]" in event && "source=profile" in event && order.startsWith("about_benefits_free"))
    }

    @Test
    fun `the sections follow the blocks order and a block without content is left out`() = runBlocking {
        val info = premium.subscriptionRepository.getLandingInfo()
        // Nulling aboutGuides must drop exactly that block and keep the others in blocksOrder.
        val state = PremiumLandingViewStateMapper.Content(info.copy(aboutGuides = null))
        assertEquals(info.landingSettings.blocksOrder - AboutBlockType.ABOUT_GUIDES, state.content.map { it.type })
        assertEquals("premium_year", state.purchaseOffer.id)
        assertEquals(TextModel.Raw("Try Premium"), (state.content.first() as BenefitsFreeSectionModel).ctaModel?.title)
    }

    @Test
    fun `a cashback section has its rows in order`() {
        premium.billing.markPaidForTest()
        val model = landing().content.filterIsInstance<CashbackSectionModel>().single()
        // Click callbacks are empty, since only the child rows are checked.
        val section = CashbackSectionItem(model, premium.priceFormatter, RecyclerView.RecycledViewPool(), {}, {})
        val rows = listOf(
            SectionHeaderItem::class, CashbackOffersItem::class, BannerItem::class, CashbackAdditionalDetailItem::class,
            CashbackAdditionalDetailItem::class, ReviewItem::class, CtaItem::class,
        )
        // Lists the class of every row of the section in adapter order.
        assertEquals(rows, List(section.itemCount) { section.getItem(it)::class })
    }

    @Test
    fun `the referral widget shows the progress made, then each benefit`() {
        // The referral key is the shared prefix plus the benefit id; progress 2 must show as one
        // bar at 2 of 3.
        preferences.edit().putInt(PremiumServiceStandIn.KEY_REFERRAL_PROGRESS + "month_free", 2).commit()
        val widget = openLanding().screen.requireView().requireViewById<View>(R.id.premiumReferral)
        val bars = widget.requireViewById<RecyclerView>(R.id.recyclerView).children.filterIsInstance<ProgressBar>()
        assertEquals(listOf(2 to 3), bars.map { it.progress to it.max }.toList())
        val benefits = listOf("Invite friends", "Invite friends to join", "A free month\nWhen 3 friends subscribe", "Extra cashback")
        assertEquals(benefits, widget.texts())
    }

    @Test
    fun `the stand-in's content maps to the domain`() = runBlocking {
        val info = premium.subscriptionRepository.getLandingInfo()
        val offerDetails = info.landingSettings.offersDetails
        assertEquals(listOf("premium_month", "premium_year"), offerDetails.map { it.id })
        // The second offer's single description list has two entries, only the first with an icon
        // sign.
        assertEquals(listOf(SubscriptionOfferDescriptionSign.Icon, null), offerDetails[1].descriptionLists.single().map { it.sign })
        assertEquals(listOf("visa", "delay"), info.aboutTravelConsultants?.dialogPreviews?.map { it.id })
        assertEquals("img/partner.png", info.aboutCashback?.banner?.logoUrl)
        val faq = FaqCategoryMapper.FaqCategory(info.faqDetails!!.single())
        val details = listOf(FaqCategory.Detail("Can I cancel?", "Any time."))
        assertEquals(FaqCategory(FaqCategory.Header("general", "About Premium"), details), faq)
    }

    @Test
    fun `the landing has the free sections until billing says paid`() {
        // Only the first two sections' classes are compared, before and after billing is marked
        // paid.
        fun sections() = landing().content.take(2).map { it::class }
        assertEquals(listOf(BenefitsFreeSectionModel::class, CashbackFreeSectionModel::class), sections())
        premium.billing.markPaidForTest()
        assertEquals(listOf(BenefitsSectionModel::class, CashbackSectionModel::class), sections())
    }
}
