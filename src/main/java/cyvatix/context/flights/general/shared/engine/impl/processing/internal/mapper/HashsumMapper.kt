/*
 * Renders the numeric hashsum as its decimal string, sign included.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
internal object HashsumMapper {
    fun map(hashsum: Long): String = hashsum.toString()
}
