package cyvatix.context.premium.shared.referral.ui.model

/**
 * A benefit of the referral programme: the invitation itself, or a reward with the progress
 * towards it.
 */
sealed interface BenefitModel {

    object Inviting : BenefitModel

    /**
     * Progress and WithProgress differ only by description.
     */
    data class Progress(val title: String, val progressState: ProgressState) : BenefitModel

    data class WithProgress(val title: String, val description: String, val progressState: ProgressState) : BenefitModel

    /**
     * An example is progress 2 with maxProgress 5.
     */
    data class ProgressState(val progress: Int, val maxProgress: Int)
}
