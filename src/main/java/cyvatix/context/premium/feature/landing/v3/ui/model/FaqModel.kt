/*
 * FAQ categories with optional terms-of-use text for the landing's FAQ.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.context.premium.shared.subscription.domain.entity.FaqCategory

data class FaqModel(val categories: List<FaqCategory>, val termsOfUse: String?)
