/*
 * A full consultant dialog with emojis and messages; because it is Parcelable, its Emoji and
 * Message parts are Parcelable too.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Dialog(val id: String, val title: String, val emojis: List<Emoji>, val messages: List<Message>) : Parcelable
