/*
 * Domain header: a required title and an optional subtitle.
 */
package cyvatix.context.trap.shared.directions.domain.entity

data class Header(
    val title: String,
    val subtitle: String?,
)
