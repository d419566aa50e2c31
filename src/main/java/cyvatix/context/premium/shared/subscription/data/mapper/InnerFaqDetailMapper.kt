/*
 * Maps one inner FAQ entry to the domain InnerFaqDetail, with its title and text unchanged.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.FaqDetailDto
import cyvatix.context.premium.shared.subscription.domain.entity.InnerFaqDetail

object InnerFaqDetailMapper {

    fun InnerFaqDetail(dto: FaqDetailDto.InnerFaqDetailDto): InnerFaqDetail = InnerFaqDetail(title = dto.title, text = dto.text)
}
