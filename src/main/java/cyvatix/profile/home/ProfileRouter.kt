/*
 * Navigation the profile tab and the support card ask for; openSignIn answers with a fragment
 * result under the request key it is given.
 */
package cyvatix.profile.home

import cyvatix.library.dependencies.Dependencies
import cyvatix.profile.home.support.ContactModel

interface ProfileRouter : Dependencies {

    fun openLanguageSelector()

    fun openPaymentMethods()

    fun openAirlines()

    fun openPriceAlerts()

    fun openSignIn(requestKey: String)

    fun openPremium()

    fun openContact(contact: ContactModel)

    fun openUrl(url: String)
}
