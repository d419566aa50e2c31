/*
 * Turns domain header texts into their UI model, wrapping the title and subtitle strings as raw
 * text models unchanged.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.HeaderTextsModel
import cyvatix.context.premium.shared.subscription.domain.entity.HeaderTexts
import cyvatix.library.android.resource.TextModel

internal object HeaderTextsModelMapper {

    fun HeaderTextsModel(texts: HeaderTexts): HeaderTextsModel =
        HeaderTextsModel(title = TextModel.Raw(texts.title), subtitle = TextModel.Raw(texts.subtitle))
}
