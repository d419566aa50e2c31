/*
 * A dialog message from USER or SUPPORT; text and sticker URL are both nullable, so either may be
 * absent.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(val sender: Sender, val text: String?, val stickerUrl: String?) : Parcelable {
    enum class Sender { USER, SUPPORT }
}
