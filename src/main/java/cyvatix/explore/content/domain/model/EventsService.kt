/*
 * Events together with their total count, which here is never null.
 */
package cyvatix.explore.content.domain.model

data class EventsService(
    val totalCount: Int,
    val events: List<Events>,
)
