/*
 * Actions the tier selector screen sends its view model: choosing an offer by id, or going back.
 */
package context.premium.feature.tierselector.ui

sealed interface TierSelectorViewAction {
    data class OnOfferCtaClicked(val id: String) : TierSelectorViewAction
    object OnBackClicked : TierSelectorViewAction
}
