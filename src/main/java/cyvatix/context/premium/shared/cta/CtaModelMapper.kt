/*
 * Turns offer texts into a call-to-action model by wrapping the title as raw text.
 */
package cyvatix.context.premium.shared.cta

import cyvatix.context.premium.shared.subscription.domain.entity.CtaOfferTexts
import cyvatix.library.android.resource.TextModel

object CtaModelMapper {

    fun CtaModel(texts: CtaOfferTexts): CtaModel = CtaModel(title = TextModel.Raw(texts.title))
}
