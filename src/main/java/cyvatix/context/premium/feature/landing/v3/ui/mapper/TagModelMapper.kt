/*
 * Turns a domain tag into its UI model by wrapping its text string as raw text.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.TagModel
import cyvatix.context.premium.shared.subscription.domain.entity.Tag
import cyvatix.library.android.resource.TextModel

internal object TagModelMapper {

    fun TagModel(tag: Tag): TagModel = TagModel(text = TextModel.Raw(tag.text))
}
