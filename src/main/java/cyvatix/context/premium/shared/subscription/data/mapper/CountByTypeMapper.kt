/*
 * Wraps the counts-by-type map in the domain CountByType.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.domain.entity.CountByType

object CountByTypeMapper {

    fun CountByType(dto: Map<String, Int>): CountByType = CountByType(counts = dto)
}
