/*
 * The tier selector's state; Content, its only variant, holds the offers to show.
 */
package context.premium.feature.tierselector.ui

import context.premium.feature.tierselector.ui.model.OfferDetailsModel

sealed interface TierSelectorViewState {

    data class Content(val details: List<OfferDetailsModel>) : TierSelectorViewState
}
