/*
 * Builds the domain StaticInfo from its DTO: four FAQ-style lists go through
 * StaticInfoDetailMapper item by item and profileFaq2 through FaqDetailMapper, each keeping its
 * order and size.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.StaticInfoDto
import cyvatix.context.premium.shared.subscription.domain.entity.StaticInfo

object StaticInfoMapper {

    fun StaticInfo(dto: StaticInfoDto): StaticInfo {
        return StaticInfo(
            cashbackFaq = dto.cashbackFaq.map { StaticInfoDetailMapper.StaticInfoDetail(it) },
            profileFaq = dto.profileFaq.map { StaticInfoDetailMapper.StaticInfoDetail(it) },
            profileFaq2 = dto.profileFaq2.map { FaqDetailMapper.FaqDetail(it) },
            howItWorks = dto.howItWorks.map { StaticInfoDetailMapper.StaticInfoDetail(it) },
            carbonFootprint = dto.carbonFootprint.map { StaticInfoDetailMapper.StaticInfoDetail(it) },
            supportContacts = dto.supportContacts,
            termsOfUse = dto.termsOfUse
        )
    }
}
