/*
 * Builds the landing domain entity from its DTO by sending each optional section through its own
 * mapper object. Every section, and the FAQ list, stays null when the DTO lacks it. Landing
 * settings are always present and always mapped.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.LandingInfoDto
import cyvatix.context.premium.shared.subscription.domain.entity.LandingInfo

object LandingInfoMapper {

    /**
     * Each ?.let makes a missing section yield null without calling its mapper. faqDetails
     * likewise keeps null apart from an empty list, so callers can tell an absent FAQ from one
     * with no entries.
     */
    fun LandingInfo(info: LandingInfoDto): LandingInfo = LandingInfo(
        aboutBenefits = info.aboutBenefits?.let(AboutBenefitsMapper::AboutBenefits),
        aboutBenefitsFree = info.aboutBenefitsFree?.let(AboutBenefitsFreeMapper::AboutBenefitsFree),
        aboutTicketCashback = info.aboutTicketCashback
            ?.let(AboutTicketCashbackMapper::AboutTicketCashback),
        aboutCashback = info.aboutCashback?.let(AboutCashbackMapper::AboutCashback),
        aboutCashbackFree = info.aboutCashbackFree?.let(AboutCashbackFreeMapper::AboutCashbackFree),
        aboutTravelConsultants = info.aboutTravelConsultants
            ?.let(AboutTravelConsultantsMapper::AboutTravelConsultants),
        aboutGuides = info.aboutGuides?.let(AboutGuidesMapper::AboutGuides),
        aboutTrap = info.aboutTrap?.let(AboutTrapMapper::AboutTrap),
        aboutHiddenGems = info.aboutHiddenGems?.let(AboutHiddenGemsMapper::AboutHiddenGems),
        aboutSomethingMore = info.aboutSomethingMore
            ?.let(AboutSomethingMoreMapper::AboutSomethingMore),
        faqDetails = info.faqDetails?.map(FaqDetailMapper::FaqDetail),
        landingSettings = LandingSettingsMapper.LandingSettings(info.landingSettings)
    )
}
