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
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.results.feature.filters.ui.FiltersFragment
import cyvatix.context.flights.results.feature.results.ui.ResultsFragment
import cyvatix.context.flights.results.feature.results.ui.ResultsRouter
import cyvatix.context.profile.feature.language.ui.LanguageSelectorFragment
import cyvatix.context.profile.feature.language.ui.LanguageSelectorRouter
import cyvatix.context.profile.feature.paymentmethods.ui.PaymentMethodsFragment
import cyvatix.context.subscriptions.feature.pricealert.home.ui.PriceAlertHomeFragment
import cyvatix.context.subscriptions.feature.pricealert.home.ui.PriceAlertHomeRouter
import cyvatix.explore.feature.autocomplete.ui.AutocompleteFragment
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

/**
 * One bottom tab per [Config.tabs] entry, in set order; the screens a tab opens go on top of it,
 * Back returns.
 */
class LauncherActivity :
    AppCompatActivity(),
    HasDependenciesProvider,
    SearchFormRouter,
    ResultsRouter,
    ProfileRouter,
    LanguageSelectorRouter,
    PriceAlertHomeRouter {

    private val tabs: List<Config.Tab> by lazy { (application as TravelApp).config.tabs.toList() }

    override val dependenciesProvider: DependenciesProvider by lazy {
        DependenciesProvider(owner = this::class, parent = (application as TravelApp).dependenciesProvider).apply {
            add(this@LauncherActivity)
            add(find(ProfileDependencies::class).languageSelectorDependencies(this@LauncherActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

        val bottomNavigation = ActivityCompat.requireViewById<BottomNavigationView>(this, R.id.bottom_navigation)
        tabs.forEachIndexed { index, tab ->
            bottomNavigation.menu.add(Menu.NONE, index, index, tab.title).setIcon(R.drawable.ic_tab)
        }
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        if (savedInstanceState == null) {
            showTab(0)
        }
    }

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

    override fun openTicket(searchSign: SearchSign, ticketSign: TicketSign) = Unit

    override fun reopenResults(newSearchSign: SearchSign) {
        supportFragmentManager.popBackStack()
        openResults(newSearchSign)
    }

    override fun openLanguageSelector() = open(LanguageSelectorFragment())

    override fun openPaymentMethods() = open(PaymentMethodsFragment())

    override fun openAirlines() = open(AirlinesFragment())

    override fun openPriceAlerts() = open(PriceAlertHomeFragment())

    override fun openSignIn(requestKey: String) = open(SignInStandInFragment.create(requestKey))

    // The premium landing's screen comes with the premium part; until then a plain screen.
    override fun openPremium() = open(TitleFragment.create(R.string.profile_premium))

    override fun openContact(contact: ContactModel) =
        openUri(contact.url ?: "mailto:${getString(R.string.profile_support_email)}", Intent.ACTION_SENDTO.takeIf { contact.url == null })

    override fun openUrl(url: String) = openUri(url)

    override fun openSearchForm() = open(SearchFormFragment())

    override fun back() = supportFragmentManager.popBackStack()

    private fun openUri(uri: String, action: String? = null) = startActivity(Intent(action ?: Intent.ACTION_VIEW, Uri.parse(uri)))

    private fun open(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.tab_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    private val Config.Tab.title: Int
        get() = when (this) {
            Config.Tab.Flights -> R.string.tab_flights
            Config.Tab.Hotels -> R.string.tab_hotels
            is Config.Tab.RentalCars -> R.string.tab_rental_cars
            Config.Tab.AppInfo -> R.string.tab_app_info
        }

    private fun Config.Tab.createFragment(): Fragment = when (this) {
        Config.Tab.Flights -> SearchFormFragment()
        Config.Tab.AppInfo -> ProfileFragment()
        is Config.Tab.RentalCars -> RentalCarsFragment.create(bookingFormUrl)
        else -> TitleFragment.create(title)
    }
}
