/*
 * FAQ of the cashback screen: categories, contacts text and optional terms of use.
 */
package cyvatix.context.premium.feature.cashback.main.ui.model

import cyvatix.context.premium.shared.subscription.domain.entity.FaqCategory

data class FaqModel(val categories: List<FaqCategory>, val contacts: String, val termsOfUse: String?)
