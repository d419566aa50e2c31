/*
 * The whole landing content. Every About section and the FAQ list are nullable, while
 * landingSettings is required, so code that reads a section must handle it being absent.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class LandingInfo(
    val aboutBenefits: AboutBenefits?,
    val aboutBenefitsFree: AboutBenefitsFree?,
    val aboutTicketCashback: AboutTicketCashback?,
    val aboutCashback: AboutCashback?,
    val aboutCashbackFree: AboutCashbackFree?,
    val aboutTravelConsultants: AboutTravelConsultants?,
    val aboutGuides: AboutGuides?,
    val aboutTrap: AboutTrap?,
    val aboutHiddenGems: AboutHiddenGems?,
    val aboutSomethingMore: AboutSomethingMore?,
    val faqDetails: List<FaqDetail>?,
    val landingSettings: LandingSettings,
)
