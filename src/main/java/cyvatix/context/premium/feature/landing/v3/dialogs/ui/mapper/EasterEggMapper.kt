/*
 * Turns the domain easter egg into its page model, whose only content is the title as raw text.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.mapper

import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.EasterEggModel
import cyvatix.context.premium.shared.subscription.domain.entity.EasterEgg
import cyvatix.library.android.resource.TextModel

internal object EasterEggMapper {

    fun EasterEggModel(easterEgg: EasterEgg): EasterEggModel = EasterEggModel(title = TextModel.Raw(easterEgg.title))
}
