/*
 * Width and relative share of one column in a generated sharing view.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.sharing.internal

internal data class ColumnViewDescription(
    val width: Int,
    val ratio: Double,
)
