package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.BadgeDto
import cyvatix.context.flights.general.shared.engine.model.Badge

/**
 * The title is taken in the given language, or in any language the server sent.
 */
internal object BadgeMapper {
    /**
     * A null title map gives a null title, and so does an empty one.
     */
    fun map(dto: BadgeDto, language: String): Badge = Badge.Server(
        type = Badge.Type(dto.type),
        title = dto.title?.let { it[language] ?: it.values.firstOrNull() },
        priority = dto.priority,
    )
}
