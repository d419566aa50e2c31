/*
 * Domain list of guide destinations with their optional shared header.
 */
package cyvatix.context.trap.shared.directions.domain.entity

data class TrapDirections(
    val directions: List<TrapDirection>,
    val header: Header?,
)
