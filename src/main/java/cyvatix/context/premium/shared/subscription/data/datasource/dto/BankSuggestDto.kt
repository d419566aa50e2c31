/*
 * Holds a list of bank suggestion values, each with bankName, corrAccountNumber and inn.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class BankSuggestDto(val values: List<ValueDto>) {
    data class ValueDto(val bankName: String, val corrAccountNumber: String, val inn: String)
}
