/*
 * Converts a provider DTO into the domain provider by its name.
 */
package cyvatix.context.trap.shared.ourpeople.model.data.mapper

import cyvatix.context.trap.shared.ourpeople.model.data.dto.ProviderV2Dto
import cyvatix.context.trap.shared.ourpeople.model.domain.Provider

object ProviderV2Mapper {
    /**
     * Named like the type, so callers write Provider(dto) like a constructor call.
     */
    fun Provider(dto: ProviderV2Dto): Provider = Provider(name = dto.name)
}
