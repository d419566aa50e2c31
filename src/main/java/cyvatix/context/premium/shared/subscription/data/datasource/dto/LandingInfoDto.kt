/*
 * Holds the whole landing payload: optional content blocks, FAQ categories and the required
 * landing settings.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

/**
 * Every block and faqDetails may be null, so any of them can be absent; landingSettings is the
 * only non-null field.
 */
data class LandingInfoDto(
    val aboutBenefits: AboutBenefitsDto?,
    val aboutBenefitsFree: AboutBenefitsFreeDto?,
    val aboutTicketCashback: AboutTicketCashbackDto?,
    val aboutCashback: AboutCashbackDto?,
    val aboutCashbackFree: AboutCashbackFreeDto?,
    val aboutTravelConsultants: AboutTravelConsultantsDto?,
    val aboutGuides: AboutGuidesDto?,
    val aboutTrap: AboutTrapDto?,
    val aboutHiddenGems: AboutHiddenGemsDto?,
    val aboutSomethingMore: AboutSomethingMoreDto?,
    val faqDetails: List<FaqDetailDto>?,
    val landingSettings: LandingSettingsDto,
)
