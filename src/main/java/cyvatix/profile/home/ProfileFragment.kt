/*
 * The profile tab, which routes each row to its screen and hosts the support card. It also
 * provides dependencies to its children: the support view finds SupportViewDependencies here, and
 * its factory builds a SupportViewModel from this fragment's own dependencies and router. Sign-in
 * is tracked as opened when the row is tapped and as closed when the sign-in screen returns a
 * result under SIGN_IN_REQUEST.
 */
package cyvatix.profile.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyvatix.library.dependencies.DependenciesProvider
import cyvatix.library.dependencies.HasDependenciesProvider
import cyvatix.library.dependencies.dependenciesProviderInstance
import cyvatix.profile.R
import cyvatix.profile.auth.api.domain.entity.LoginStatisticsSource
import cyvatix.profile.home.support.SupportViewDependencies
import cyvatix.profile.home.support.SupportViewModel

/**
 * The App info tab: the support card and a row for each of the profile's screens.
 */
class ProfileFragment : Fragment(R.layout.fragment_profile), HasDependenciesProvider {

    private val dependencies by lazy { dependenciesProvider.find(ProfileDependencies::class) }
    private val router by lazy { dependenciesProvider.find(ProfileRouter::class) }

    /**
     * The factory lambda reads dependencies and router only when create is called, so the lookups
     * happen on demand.
     */
    override val dependenciesProvider: DependenciesProvider by dependenciesProviderInstance {
        add(
            SupportViewDependencies {
                SupportViewModel(dependencies.getFaqPopularTopics, dependencies.isUserLoggedIn, dependencies.profileSupportModel, router)
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result under this key counts as closed; its content is not read.
        parentFragmentManager.setFragmentResultListener(SIGN_IN_REQUEST, this) { _, _ ->
            dependencies.trackLoginClosed(LoginStatisticsSource.Profile)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pairs each row id with its action; every id must exist in the layout, or requireViewById
        // throws.
        mapOf(
            R.id.profile_language to router::openLanguageSelector,
            R.id.profile_payment_methods to router::openPaymentMethods,
            R.id.profile_airlines to router::openAirlines,
            R.id.profile_price_alerts to router::openPriceAlerts,
            R.id.profile_premium to router::openPremium,
            R.id.profile_sign_in to {
                dependencies.trackLoginOpened(LoginStatisticsSource.Profile)
                router.openSignIn(SIGN_IN_REQUEST)
            },
        ).forEach { (id, open) -> view.requireViewById<View>(id).setOnClickListener { open() } }
    }

    private companion object {
        const val SIGN_IN_REQUEST = "profile_sign_in"
    }
}
