/*
 * Converts a referral benefit DTO, plus an optional progress DTO, into the domain ReferralBenefit.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.ReferralDto
import cyvatix.context.premium.shared.subscription.domain.entity.ReferralBenefit

object ReferralBenefitMapper {

    fun ReferralBenefit(benefit: ReferralDto.BenefitDto, progress: ReferralDto.ProgressDto?): ReferralBenefit = ReferralBenefit(
        type = benefit.type,
        title = benefit.title,
        description = benefit.description,
        progress = progress?.let { ReferralBenefit.Progress(current = it.current, max = it.max) },
    )
}
