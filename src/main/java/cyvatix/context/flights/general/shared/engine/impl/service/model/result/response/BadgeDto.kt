/*
 * A server badge with a type, an optional title map and an int priority.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class BadgeDto(
    val type: String,
    val title: Map<String, String>?,
    val priority: Int,
)
