package cyvatix.context.subscriptions.shared.pricealert.core.data.dto

/**
 * A price in the search's unified currency; [host] tells where a direction's price comes from.
 */
data class PriceDto(
    val value: Long,
    val host: String? = null,
)
