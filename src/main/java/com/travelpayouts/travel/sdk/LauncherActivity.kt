/*
 * Hosts every screen in one container under a bottom navigation bar. Each Config tab gets one menu
 * item whose id is its index. Selecting a tab clears the back stack and puts the tab's root
 * fragment in the container. The activity is also every router the screens call: each open pushes
 * a fragment over the current one on the back stack, and Back pops it. External actions go out
 * through intents. The activity's own dependencies provider, a child of the app's, registers the
 * activity so screens can find it as their router.
 */
package com.travelpayouts.travel.sdk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import context.premium.feature.tierselector.ui.TierSelectorFragment
import context.premium.feature.tierselector.ui.TierSelectorRouter
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.results.feature.filters.ui.FiltersFragment
import cyvatix.context.flights.results.feature.results.ui.ResultsFragment
import cyvatix.context.flights.results.feature.results.ui.ResultsRouter
import cyvatix.explore.content.ui.ExploreContentRouter
import cyvatix.context.premium.feature.cashback.main.ui.CashbackMainFragment
import cyvatix.context.premium.feature.cashback.main.ui.CashbackRouter
import cyvatix.context.premium.feature.cashback.offer.ui.CashbackOfferFragment
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.PremiumLandingDialogsFragment
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.PremiumLandingDialogsRouter
import cyvatix.context.premium.feature.landing.v3.ui.PremiumLandingFragment
import cyvatix.context.premium.feature.landing.v3.ui.PremiumLandingRouter
import cyvatix.context.premium.shared.subscription.domain.entity.Dialog
import cyvatix.context.premium.shared.subscription.domain.entity.EasterEgg
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDetails
import cyvatix.context.flights.ticket.feature.agencies.ui.AgenciesFragment
import cyvatix.context.flights.ticket.feature.bankcardschooser.ui.BankCardChooserFragment
import cyvatix.context.flights.ticket.feature.details.ui.TicketFragment
import cyvatix.context.flights.ticket.feature.details.ui.TicketRouter
import cyvatix.context.profile.feature.language.ui.LanguageSelectorFragment
import cyvatix.context.profile.feature.language.ui.LanguageSelectorRouter
import cyvatix.context.profile.feature.paymentmethods.ui.PaymentMethodsFragment
import cyvatix.context.subscriptions.feature.pricealert.home.ui.PriceAlertHomeFragment
import cyvatix.context.subscriptions.feature.pricealert.home.ui.PriceAlertHomeRouter
import cyvatix.explore.feature.autocomplete.ui.AutocompleteFragment
import cyvatix.explore.feature.restrictiondetails.RestrictionDetailsFragment
import cyvatix.library.dependencies.DependenciesProvider
import cyvatix.library.dependencies.HasDependenciesProvider
import cyvatix.library.travelsdk.searchform.feature.airportselector.ui.AirportSelectorFragment
import cyvatix.library.travelsdk.searchform.ui.SearchFormFragment
import cyvatix.library.travelsdk.searchform.ui.SearchFormRouter
import cyvatix.profile.home.ProfileDependencies
import cyvatix.profile.home.ProfileFragment
import cyvatix.profile.home.ProfileRouter
import cyvatix.profile.home.support.ContactModel
import cyvatix.profile.old.screen.airlines.AirlinesFragment
import cyvatix.shared.auth.SignInStandInFragment
import daldedex.volspaschers.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One bottom tab per [Config.tabs] entry, in set order; the screens a tab opens go on top of it,
 * Back returns.
 */
class LauncherActivity :
    AppCompatActivity(),
    HasDependenciesProvider,
    SearchFormRouter,
    ResultsRouter,
    PremiumLandingRouter,
    PremiumLandingDialogsRouter,
    TierSelectorRouter,
    CashbackRouter,
    ExploreContentRouter,
    TicketRouter,

    ProfileRouter,
    LanguageSelectorRouter,
    PriceAlertHomeRouter {

    /**
     * Requires the application to be TravelApp. toList keeps the set's iteration order, so menu
     * ids and tab indexes match it.
     */
    private val tabs: List<Config.Tab> by lazy { (application as TravelApp).config.tabs.toList() }

    /**
     * A child of the app's provider. Registering the activity itself lets screens look up their
     * router interfaces. ProfileDependencies is looked up through this provider to get the
     * language selector dependencies, with this activity as their router.
     */
    override val dependenciesProvider: DependenciesProvider by lazy {
        DependenciesProvider(owner = this::class, parent = (application as TravelApp).dependenciesProvider).apply {
            add(this@LauncherActivity)
            add(find(ProfileDependencies::class).languageSelectorDependencies(this@LauncherActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

        // Menu item id and order both equal the tab index, so the id showTab receives indexes
        // straight into tabs.
        val bottomNavigation = ActivityCompat.requireViewById<BottomNavigationView>(this, R.id.bottom_navigation)
        tabs.forEachIndexed { index, tab ->
            bottomNavigation.menu.add(Menu.NONE, index, index, tab.title).setIcon(R.drawable.ic_tab)
        }
        // Returning true marks the item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        // Only on first creation: after recreation the fragment manager restores the container
        // itself. At least one tab is needed, since this reads tabs[0].
        if (savedInstanceState == null) {
            showTab(0)
        }
    }

    /**
     * Popping with a null name and INCLUSIVE clears the whole back stack, so the screens opened
     * over the old tab are discarded. commitNow then swaps in the tab's root synchronously, with
     * no back stack entry.
     */
    private fun showTab(index: Int) {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.tab_container, tabs[index].createFragment())
            .commitNow()
    }

    override fun openOriginPicker(requestKey: String) = open(AirportSelectorFragment.create(requestKey))

    override fun openDestinationPicker(requestKey: String) = open(AutocompleteFragment.create(requestKey))

    override fun openResults(searchSign: SearchSign) = open(ResultsFragment.create(searchSign))

    override fun openFilters(searchSign: SearchSign) = open(FiltersFragment.create(searchSign))

    override fun openTicket(searchSign: SearchSign, ticketSign: TicketSign) = open(TicketFragment.create(searchSign, ticketSign))

    override fun openAgencies(ticketSign: TicketSign) = open(AgenciesFragment.create(ticketSign))

    override fun openBankCardsChooser(ticketSign: TicketSign) = open(BankCardChooserFragment.create(ticketSign))

    /**
     * The booking link opens outside the app, in whatever handles ACTION_VIEW for it.
     */
    override fun openBooking(link: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /**
     * Plain-text share by default. With an image, the type becomes image/png and read permission
     * is granted, so the receiving app can open the URI.
     */
    override fun shareTicket(text: String, image: Uri?) {
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
        image?.let { intent.putExtra(Intent.EXTRA_STREAM, it).setType("image/png").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        startActivity(Intent.createChooser(intent, null))
    }

    override fun openRestrictionDetails(city: String) = open(RestrictionDetailsFragment.create(city))

    /**
     * Pops the current entry, expected to be the old results, and then pushes results for the new
     * sign. Both go through the same async queue, so they run in that order.
     */
    override fun reopenResults(newSearchSign: SearchSign) {
        supportFragmentManager.popBackStack()
        openResults(newSearchSign)
    }

    fun openPremiumLanding() = open(PremiumLandingFragment.create())

    override fun openTierSelector(details: List<SubscriptionOfferDetails>) = open(TierSelectorFragment.create(details))

    override fun openLandingDialogs(initialDialogId: String, dialogs: List<Dialog>, easterEgg: EasterEgg?) =
        open(PremiumLandingDialogsFragment.create(initialDialogId, dialogs, easterEgg))

    override fun openCashback() = open(CashbackMainFragment())

    override fun openCashbackOffer(offerId: String) = open(CashbackOfferFragment.create(offerId))

    /**
     * The listener is registered before the sign-in screen opens, so its result cannot be missed.
     * The coroutine resumes when a result arrives under AUTH_REQUEST_KEY, and the listener is tied
     * to this activity's lifecycle.
     */
    override suspend fun openAuthScreen() = suspendCancellableCoroutine { continuation ->
        supportFragmentManager.setFragmentResultListener(AUTH_REQUEST_KEY, this) { _, _ -> continuation.resume(Unit) }
        open(SignInStandInFragment.create(AUTH_REQUEST_KEY))
    }

    override fun openBuySubscriptionScreen(offerId: String) {
        // The purchase starts through the billing of the premium composition, found via this
        // activity's provider.
        dependenciesProvider.find(PremiumComposition::class).billing.purchase(offerId)
    }

    // The sign-in screen has closed itself, so there is nothing to pop
    override fun openBuySubscriptionScreenPop(offerId: String) = openBuySubscriptionScreen(offerId)

    override fun back() = supportFragmentManager.popBackStack()

    override fun openLanguageSelector() = open(LanguageSelectorFragment())

    override fun openPaymentMethods() = open(PaymentMethodsFragment())

    override fun openAirlines() = open(AirlinesFragment())

    override fun openPriceAlerts() = open(PriceAlertHomeFragment())

    override fun openSignIn(requestKey: String) = open(SignInStandInFragment.create(requestKey))

    override fun openPremium() = openPremiumLanding()

    /**
     * With a URL it opens that URL with ACTION_VIEW. With no URL it builds mailto: plus the
     * support email and uses ACTION_SENDTO, since takeIf gives SENDTO only when the URL is null.
     */
    override fun openContact(contact: ContactModel) =
        openUri(contact.url ?: "mailto:${getString(R.string.profile_support_email)}", Intent.ACTION_SENDTO.takeIf { contact.url == null })

    override fun openUrl(url: String) = openUri(url)

    override fun openSearchForm() = open(SearchFormFragment())

    /**
     * A null action falls back to ACTION_VIEW.
     */
    private fun openUri(uri: String, action: String? = null) = startActivity(Intent(action ?: Intent.ACTION_VIEW, Uri.parse(uri)))

    /**
     * replace plus addToBackStack makes Back restore the screen underneath. commit is
     * asynchronous, so the change happens on a later frame.
     */
    private fun open(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.tab_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Every Tab subtype has a branch, so the when is exhaustive with no else.
     */
    private val Config.Tab.title: Int
        get() = when (this) {
            Config.Tab.Flights -> R.string.tab_flights
            Config.Tab.Hotels -> R.string.tab_hotels
            is Config.Tab.RentalCars -> R.string.tab_rental_cars
            Config.Tab.AppInfo -> R.string.tab_app_info
        }

    /**
     * Hotels has no branch of its own, so it falls to else and gets a TitleFragment showing its
     * tab title.
     */
    private fun Config.Tab.createFragment(): Fragment = when (this) {
        Config.Tab.Flights -> SearchFormFragment()
        Config.Tab.AppInfo -> ProfileFragment()
        is Config.Tab.RentalCars -> RentalCarsFragment.create(bookingFormUrl)
        else -> TitleFragment.create(title)
    }

    private companion object {
        /**
         * The same key is passed to the sign-in screen and to the result listener in
         * openAuthScreen, so the screen's result reaches that listener.
         */
        const val AUTH_REQUEST_KEY = "premium_auth"
    }
}
