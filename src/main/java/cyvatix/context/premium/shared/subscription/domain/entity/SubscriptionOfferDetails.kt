/*
 * Parcelable offer details: an id, a highlight flag, a title, required call-to-action texts and
 * description blocks grouped as a list of lists.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionOfferDetails(
    val id: String,
    val isHighlighted: Boolean,
    val title: String,
    val ctaOfferTexts: CtaOfferTexts,
    val descriptionLists: List<List<SubscriptionOfferDescription>>,
) : Parcelable
