/*
 * Names a client badge by its type's enum constant name.
 */
package cyvatix.flights.search.statistics.internal.mapper

import cyvatix.context.flights.general.shared.engine.model.Badge

internal object ClientBadgeNameMapper {
    fun map(badge: Badge.Client): String = badge.type.name
}
