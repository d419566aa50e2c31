/*
 * Converts a header DTO into the domain header, field for field.
 */
package cyvatix.context.trap.shared.directions.data.mapper

import cyvatix.context.trap.shared.directions.data.model.HeaderDto
import cyvatix.context.trap.shared.directions.domain.entity.Header

object HeaderMapper {
    /**
     * Named like the type, so callers write Header(dto) like a constructor call.
     */
    fun Header(dto: HeaderDto): Header = Header(title = dto.title, subtitle = dto.subtitle)
}
