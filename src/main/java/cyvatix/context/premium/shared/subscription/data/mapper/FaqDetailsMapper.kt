/*
 * Builds FaqDetails from a StaticInfoDto, reading only its profileFaq2 and carbonFootprint lists.
 * Each profileFaq2 entry becomes a FaqDetail and each carbonFootprint entry a StaticInfoDetail, in
 * their original order.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.StaticInfoDto
import cyvatix.context.premium.shared.subscription.domain.entity.FaqDetails

object FaqDetailsMapper {

    fun FaqDetails(
        dto: StaticInfoDto
    ): FaqDetails {
        return FaqDetails(
            profileFaq2 = dto.profileFaq2.map(FaqDetailMapper::FaqDetail),
            carbonFootprint = dto.carbonFootprint.map(StaticInfoDetailMapper::StaticInfoDetail)
        )
    }
}
