package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
/**
 * Blank filter names are dropped.
 */
internal object FilterTypeMapper {
    /**
     * An empty or whitespace-only name gives null. Other names pass through untrimmed.
     */
    fun map(filterType: String): String? = filterType.takeIf { it.isNotBlank() }
}
