package cyvatix.context.premium.feature.landing.v3.ui.item.support

import cyvatix.context.premium.feature.landing.v3.ui.model.TravelConsultantSectionModel
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.lines

/**
 * An example question to a travel consultant with the start of the answer; a click reports the
 * dialog's id.
 */
internal class TravelConsultantExampleItem(
    dialog: TravelConsultantSectionModel.DialogPreview,
    dialogClickListener: (dialogId: String) -> Unit,
) : PremiumRowItem(
    dialog.avatar,
    onClick = { dialogClickListener(dialog.id) },
    text = { it.lines(dialog.message, dialog.responseText) },
)
