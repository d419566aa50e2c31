/*
 * One cashback offer with its id, icon, texts, tags and an optional badge whose only kind is
 * GENIUS.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

data class OfferModel(
    val id: String,
    val icon: ImageModel,
    val title: TextModel,
    val description: TextModel,
    val badge: Badge?,
    val tags: List<TagModel>,
) {
    enum class Badge { GENIUS }
}
