/*
 * Maps an image DTO to a Logo with the same url.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.ImageDto
import cyvatix.context.premium.shared.subscription.domain.entity.Logo

object LogoMapper {

    fun Logo(dto: ImageDto): Logo = Logo(url = dto.url)
}
