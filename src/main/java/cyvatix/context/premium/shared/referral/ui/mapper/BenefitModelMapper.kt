/*
 * Maps a domain referral benefit to the UI model.
 */
package cyvatix.context.premium.shared.referral.ui.mapper

import cyvatix.context.premium.shared.referral.ui.model.BenefitModel
import cyvatix.context.premium.shared.subscription.domain.entity.ReferralBenefit

object BenefitModelMapper {

    /**
     * A benefit without progress is the invitation.
     */
    fun toBenefitModel(benefit: ReferralBenefit): BenefitModel {
        // Progress picks the case. Without progress the result is Inviting, and title and
        // description are dropped. Progress 2 of 5 with a description gives WithProgress(title,
        // description, ProgressState(2, 5)); without a description it gives Progress.
        val progressState = benefit.progress?.let { BenefitModel.ProgressState(it.current, it.max) } ?: return BenefitModel.Inviting
        return benefit.description?.let { BenefitModel.WithProgress(benefit.title, it, progressState) }
            ?: BenefitModel.Progress(benefit.title, progressState)
    }
}
