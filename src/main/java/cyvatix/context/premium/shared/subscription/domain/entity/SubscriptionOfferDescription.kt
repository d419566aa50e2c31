/*
 * A Parcelable description block: an optional sign kind, a title, a description and an optional
 * list of points.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionOfferDescription(
    val sign: SubscriptionOfferDescriptionSign?,
    val title: String,
    val description: String,
    val points: List<SubscriptionOfferDescriptionPoint>?,
) : Parcelable
