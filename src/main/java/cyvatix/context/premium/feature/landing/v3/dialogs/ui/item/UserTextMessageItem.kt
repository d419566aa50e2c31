/*
 * User text messages are aligned to the end side, opposite to support's.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.item

import android.view.Gravity
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.DialogMessage

internal class UserTextMessageItem(message: DialogMessage.User.Text) : DialogTextItem(message.text, Gravity.END)
