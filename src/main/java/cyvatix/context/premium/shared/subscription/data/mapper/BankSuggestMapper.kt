/*
 * Turns a BankSuggestDto into a list of BankSuggest entities, one for each element of values.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.BankSuggestDto
import cyvatix.context.premium.shared.subscription.domain.entity.BankSuggest

object BankSuggestMapper {

    fun BankSuggest(
        dto: BankSuggestDto
    ): List<BankSuggest> {
        // Each value's bankName and corrAccountNumber become bank and ks, and inn is copied. An
        // empty values list gives an empty result.
        return dto.values.map { value ->
            BankSuggest(
                bank = value.bankName,
                ks = value.corrAccountNumber,
                inn = value.inn
            )
        }
    }
}
