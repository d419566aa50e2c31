/*
 * Builds a sideways-scrolling carousel of audio guide previews and hands the optional shared view
 * pool to the carousel.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item.guides

import androidx.recyclerview.widget.RecyclerView
import cyvatix.context.premium.feature.landing.v3.ui.model.AudioPreviewModel
import cyvatix.context.premium.shared.design.CarouselItem
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.library.android.resource.get

/**
 * The audio guides' previews side by side.
 */
internal class GuidesAudioItem private constructor(items: List<PremiumRowItem>, sharedViewPool: RecyclerView.RecycledViewPool?) :
    CarouselItem("guides_audio", items, sharedViewPool) {

    companion object {
        /**
         * Null for no previews.
         */
        fun create(previews: List<AudioPreviewModel>, sharedViewPool: RecyclerView.RecycledViewPool?): GuidesAudioItem? =
            previews.takeIf { it.isNotEmpty() }?.let {
                // Each preview becomes a plain premium row with its image and its title resolved
                // from resources; because the id is fixed, any two of these carousels count as the
                // same row when the list is diffed.
                GuidesAudioItem(previews.map { preview -> PremiumRowItem(preview.image) { it[preview.title] } }, sharedViewPool)
            }
    }
}
