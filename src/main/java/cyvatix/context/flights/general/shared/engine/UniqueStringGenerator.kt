/*
 * Gives each search a random UUID string as its sign.
 */
package cyvatix.context.flights.general.shared.engine

import java.util.UUID

class UniqueStringGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
