package cyvatix.context.premium.feature.landing.v3.dialogs.ui.item

import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.R
import cyvatix.common.ui.recycler.decoration.space.SpaceDecoration
import cyvatix.context.premium.feature.landing.v3.dialogs.databinding.ItemPremiumLandingDialogHeaderBinding

/**
 * A small gap between a dialog header's emojis.
 */
internal fun headerItemsDecorationOf(binding: ItemPremiumLandingDialogHeaderBinding) = SpaceDecoration.Config().apply {
    // Horizontal only, because the header emojis sit in a row.
    horizontal = binding.root.resources.getDimensionPixelSize(R.dimen.indent_xxs)
}

/**
 * A small gap between a dialog's messages.
 */
internal fun messagesSpaceDecorationOf(recyclerView: RecyclerView) = SpaceDecoration.Config().apply {
    // Vertical only, between stacked messages; both gaps use the same shared indent size.
    vertical = recyclerView.resources.getDimensionPixelSize(R.dimen.indent_xxs)
}
