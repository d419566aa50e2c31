/*
 * Wraps the counts-by-status map in the domain CountByStatus.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.domain.entity.CountByStatus

object CountByStatusMapper {

    fun CountByStatus(dto: Map<String, Int>): CountByStatus = CountByStatus(counts = dto)
}
