/*
 * Converts a directions response into the domain directions entity.
 */
package cyvatix.context.trap.shared.directions.data.mapper

import cyvatix.context.trap.shared.directions.data.model.TrapDirectionsResponse
import cyvatix.context.trap.shared.directions.domain.entity.TrapDirections

object TrapDirectionsMapper {
  /**
   * Each direction DTO maps through TrapDirectionMapper in order; a null header DTO gives a null
   * header without calling HeaderMapper.
   */
  fun TrapDirections(dto: TrapDirectionsResponse): TrapDirections =
    TrapDirections(
      directions = dto.directionDtos.map { TrapDirectionMapper.TrapDirection(it) },
      header = dto.headerDto?.let { HeaderMapper.Header(it) }
    )
}
