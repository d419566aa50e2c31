/*
 * Converts a direction DTO into the domain direction, copying code and title.
 */
package cyvatix.context.trap.shared.directions.data.mapper

import cyvatix.context.trap.shared.directions.data.model.TrapDirectionDto
import cyvatix.context.trap.shared.directions.domain.entity.TrapDirection

object TrapDirectionMapper {
    /**
     * Named like the type, so callers write TrapDirection(dto) as if constructing it.
     */
    fun TrapDirection(dto: TrapDirectionDto): TrapDirection = TrapDirection(iata = dto.iata, title = dto.title)
}
