/*
 * Turns a cashback offer into a premium row whose icon is always shown, while its text depends on
 * the placeholder flag.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item.cashback

import androidx.recyclerview.widget.RecyclerView
import cyvatix.context.premium.feature.landing.v3.R
import cyvatix.context.premium.feature.landing.v3.ui.model.OfferModel
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.lines
import cyvatix.library.android.resource.TextModel

/**
 * A cashback offer card; a placeholder card shows no texts.
 */
internal class OfferItem(
    offer: OfferModel,
    isPlaceholder: Boolean,
    @Suppress("UNUSED_PARAMETER") sharedViewPool: RecyclerView.RecycledViewPool,
) : PremiumRowItem(offer.icon, text = { resources ->
    if (isPlaceholder) {
        ""
    } else {
        // Any non-null badge shows the same fixed string resource, and the tags are spread so that
        // each tag's text follows the title and description; for example, a badge and two tags
        // pass five texts.
        resources.lines(
            offer.badge?.let { TextModel.Res(R.string.premium_offer_badge_genius) },
            offer.title,
            offer.description,
            *offer.tags.map { it.text }.toTypedArray(),
        )
    }
})
