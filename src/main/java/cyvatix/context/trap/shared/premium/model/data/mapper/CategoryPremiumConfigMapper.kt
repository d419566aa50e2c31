/*
 * Copies a category's statistics type from the server DTO into the domain model unchanged,
 * including the DTO's free default.
 */
package cyvatix.context.trap.shared.premium.model.data.mapper

import cyvatix.context.trap.shared.premium.model.data.dto.CategoryPremiumConfigDto
import cyvatix.context.trap.shared.premium.model.domain.CategoryPremiumConfig

object CategoryPremiumConfigMapper {
    fun CategoryPremiumConfig(dto: CategoryPremiumConfigDto): CategoryPremiumConfig =
        CategoryPremiumConfig(statisticsType = dto.statisticsType)
}
