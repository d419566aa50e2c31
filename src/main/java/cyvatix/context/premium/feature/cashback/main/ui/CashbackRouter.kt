/*
 * Navigation for the cashback screens: open an offer by id, or go back.
 */
package cyvatix.context.premium.feature.cashback.main.ui

import cyvatix.library.dependencies.Dependencies

interface CashbackRouter : Dependencies {

    fun openCashbackOffer(offerId: String)

    fun back()
}
