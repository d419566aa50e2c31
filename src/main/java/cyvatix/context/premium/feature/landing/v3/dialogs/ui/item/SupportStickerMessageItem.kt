/*
 * Shows a support message's sticker through the image item.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.item

import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.DialogMessage

internal class SupportStickerMessageItem(message: DialogMessage.SupportMessage.Sticker) : HeaderImageItem(message.image)
