/*
 * Passes a chunk id through unchanged.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
internal object ChunkIdMapper {
    fun map(id: String): String = id
}
