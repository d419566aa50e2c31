/*
 * Builds the content view state for the premium landing screen from one LandingInfo. It picks the
 * featured offer and copies the title, offer details, logo and badge. It then walks the configured
 * block order and hands each block type's optional info section to that section's mapper, passing
 * the type through. Absent sections are left out, and the FAQ is built only when FAQ details
 * exist.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.PremiumLandingViewState
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.LandingInfo
import cyvatix.library.android.resource.TextModel

internal object PremiumLandingViewStateMapper {
    fun Content(info: LandingInfo): PremiumLandingViewState.Content {
        val landingSettings = info.landingSettings
        // This throws NoSuchElementException when no offer carries the featured id, so the
        // settings must name one of their own offers. With duplicate ids, the first match wins.
        val offer = landingSettings.offers.first { it.id == landingSettings.featuredOfferId }
        return PremiumLandingViewState.Content(
            screenTitle = TextModel.Raw(landingSettings.screenTitle),
            purchaseOffer = offer,
            offerDetailsList = landingSettings.offersDetails,
            logoModel = LogoModelMapper.LogoModel(landingSettings),
            specialBadgeModel = landingSettings.specialBadge?.let { SpecialBadgeMapper.SpecialBadgeModel(it) },
            content = landingSettings.blocksOrder.mapNotNull { blockType ->
                when (blockType) {
                    // Sections follow blocksOrder, not the field order of info. A type whose data
                    // is null is dropped by mapNotNull, and a repeated type yields a repeated
                    // section. For example, [ABOUT_TRAP, ABOUT_GUIDES, ABOUT_TRAP] with
                    // aboutGuides null gives two trap sections. The when has no else branch, so a
                    // new AboutBlockType value will not compile until a branch is added here.
                    AboutBlockType.ABOUT_BENEFITS -> info.aboutBenefits?.let {
                        BenefitsSectionModelMapper.BenefitsSectionModel(blockType, it)
                    }
                    AboutBlockType.ABOUT_BENEFITS_FREE -> info.aboutBenefitsFree?.let {
                        BenefitsFreeSectionModelMapper.BenefitsFreeSectionModel(blockType, it)
                    }
                    AboutBlockType.ABOUT_CASHBACK -> info.aboutCashback?.let {
                        CashbackSectionModelMapper.CashbackSectionModel(blockType, it)
                    }
                    AboutBlockType.ABOUT_CASHBACK_FREE -> info.aboutCashbackFree?.let {
                        CashbackFreeSectionModelMapper.CashbackFreeSectionModel(blockType, it)
                    }
                    AboutBlockType.ABOUT_TRAVEL_CONSULTANTS -> info.aboutTravelConsultants?.let {
                        TravelConsultantsMapper.TravelConsultantSectionModel(blockType, it)
                    }
                    AboutBlockType.ABOUT_GUIDES -> info.aboutGuides?.let {
                        GuidesMapper.GuidesSectionModel(blockType, it)
                    }
                    AboutBlockType.ABOUT_TRAP -> info.aboutTrap?.let {
                        TrapSectionModelMapper.TrapSectionModel(blockType, it)
                    }
                    AboutBlockType.ABOUT_SOMETHING_MORE -> info.aboutSomethingMore?.let {
                        SomethingMoreSectionMapper.SomethingMore(blockType, it)
                    }
                    AboutBlockType.ABOUT_TICKET_CASHBACK -> info.aboutTicketCashback?.let {
                        TicketCashbackSectionModelMapper.TicketCashbackSectionModel(blockType, it)
                    }
                    AboutBlockType.ABOUT_HIDDEN_GEMS -> info.aboutHiddenGems?.let {
                        HiddenGemsSectionModelMapper.HiddenGemsSectionModel(blockType, it)
                    }
                }
            },
            faq = info.faqDetails?.let {
                // Terms of use are read only for the FAQ, so they are missing from the state
                // whenever faqDetails is null.
                FaqModelMapper.FaqModel(it, landingSettings.termsOfUse)
            }
        )
    }
}
