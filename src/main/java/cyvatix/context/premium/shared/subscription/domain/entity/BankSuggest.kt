/*
 * A bank suggestion that holds the bank plus its ks and inn values as strings.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class BankSuggest(val bank: String, val ks: String, val inn: String)
