/*
 * A Parcelable point text with an optional CHECKED or BASE state.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionOfferDescriptionPoint(val state: State?, val text: String) : Parcelable {
    enum class State { CHECKED, BASE }
}
