package cyvatix.context.flights.general.shared.engine.model.request

import cyvatix.context.flights.general.shared.engine.model.BankCard

/**
 * Languages of the texts to show, the first one preferred, the user's currency and bank cards.
 */
data class SearchConfig(
    val languages: List<String>,
    val currency: String,
    val selectedBankCards: List<BankCard> = emptyList(),
)
