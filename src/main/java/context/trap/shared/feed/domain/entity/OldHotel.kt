package context.trap.shared.feed.domain.entity

/**
 * A hotel of the guide's hotels block; [price] is in [currencyCode].
 */
data class OldHotel(
    val name: String,
    val price: Int,
    val currencyCode: String,
)
