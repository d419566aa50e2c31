/*
 * A closed set of detail shapes for a cashback offer, so a when over CashbackOfferDetailsInfo can
 * cover all three cases without an else branch. General and booking details share the same fields,
 * and the booking kind adds a highlight. The Pcr kind carries prices and two sections instead of a
 * rate.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import cyvatix.shared.price.domain.entity.Price

sealed class CashbackOfferDetailsInfo {

    data class GeneralDetailsInfo(
        val rate: Rate,
        val avgWaitingTime: String,
        val maxWaitingTime: String,
        val detailedDescription: String,
        val additionalDetails: List<CashbackOfferAdditionalDetail>,
        val buttonText: String,
        val additionalButtonText: String?,
    ) : CashbackOfferDetailsInfo()

    /**
     * Same fields as GeneralDetailsInfo plus a required highlight info. Code handling both kinds
     * must read the rate and texts from each subclass separately, because the parent declares no
     * shared fields.
     */
    data class BookingRocketmilesDetailsInfo(
        val rate: Rate,
        val avgWaitingTime: String,
        val maxWaitingTime: String,
        val detailedDescription: String,
        val additionalDetails: List<CashbackOfferAdditionalDetail>,
        val buttonText: String,
        val additionalButtonText: String?,
        val offerHighlightInfo: OfferHighlightInfo,
    ) : CashbackOfferDetailsInfo()

    data class PcrDetailsInfo(
        val price: Price,
        val cashbackValue: Price,
        val details: String,
        val detailedDescription: String,
        val buttonText: String,
        val additionalButtonText: String?,
        val avgWaitingTime: String,
        val maxWaitingTime: String,
        val cashbackAdditionalDetails: List<CashbackOfferAdditionalDetail>,
        val subtitle: String,
        val conditions: String,
        val howItWorks: CashbackOfferSection,
        val benefits: CashbackOfferSection,
    ) : CashbackOfferDetailsInfo()
}
