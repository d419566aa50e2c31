/*
 * A call-to-action text, made Parcelable so it can be placed in a Bundle.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CtaOfferTexts(val title: String) : Parcelable
