/*
 * Builds the domain share button from a referral DTO, taking only its share button text and
 * ignoring the rest.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.ReferralDto
import cyvatix.context.premium.shared.subscription.domain.entity.ReferralShareButton

object ReferralShareButtonMapper {

    fun ReferralShareButton(dto: ReferralDto): ReferralShareButton = ReferralShareButton(text = dto.shareButtonText)
}
