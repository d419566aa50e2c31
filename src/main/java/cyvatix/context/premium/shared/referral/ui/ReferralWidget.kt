/*
 * Card that renders a referral. Setting referral writes its title and fills a Groupie adapter with
 * progress items, followed by one item per benefit; a null referral hides the content block. The
 * layout is inflated into the card in init before the binding is first read, and every touch is
 * intercepted so the nested list never handles one.
 */
package cyvatix.context.premium.shared.referral.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cyvatix.common.ui.recycler.decoration.space.SpaceDecoration
import cyvatix.context.premium.shared.referral.R
import cyvatix.context.premium.shared.referral.databinding.ViewReferralWidgetBinding
import cyvatix.context.premium.shared.referral.ui.item.BenefitItem
import cyvatix.context.premium.shared.referral.ui.item.ProgressItem
import cyvatix.context.premium.shared.referral.ui.mapper.BenefitModelMapper
import cyvatix.context.premium.shared.referral.ui.model.BenefitModel
import cyvatix.context.premium.shared.subscription.domain.entity.Referral
import cyvatix.context.premium.shared.subscription.domain.entity.ReferralBenefit
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

class ReferralWidget(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    var referral: Referral? = null
        set(value) {
            // Render runs before the field is stored, and only when the new value is not equal to
            // the old one, so reassigning an equal referral does nothing.
            if (field != value) binding.render(value)
            field = value
        }

    private val binding: ViewReferralWidgetBinding by viewBinding(CreateMethod.BIND)
    private val benefitAdapter = GroupieAdapter()

    init {
        // BIND mode looks up views already attached to this card, so inflation must happen before
        // the first binding access just below.
        View.inflate(context, R.layout.view_referral_widget, this)

        binding.recyclerView.apply {
            adapter = benefitAdapter

            addItemDecoration(
                SpaceDecoration {
                    // Top spacing applies only when the list scrolls vertically; with no layout
                    // manager yet, or with horizontal scrolling, it stays null.
                    top = dp(size = 8).takeIf { layoutManager?.canScrollVertically() == true }
                }
            )
        }
    }

    // Consume all touches so that the nested list never receives them.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * A null referral leaves the previous title and items in place and only hides the content.
     */
    fun ViewReferralWidgetBinding.render(referral: Referral?) {
        if (referral != null) {
            title.text = referral.title

            benefitAdapter.updateAsync(
                referral.benefits.toItems()
            )

            content.visibility = View.VISIBLE
        } else {
            content.visibility = View.GONE
        }
    }

    fun List<ReferralBenefit>.toItems(): List<Group> {
        // The sequence is lazy and is read twice below, so the mapper runs twice per benefit.
        val benefitModels = asSequence().map(BenefitModelMapper::toBenefitModel)

        return benefitModels
            .toProgress()
            .plus(benefitModels.toBenefits())
            .toList()
    }

    fun Sequence<BenefitModel>.toProgress(): Sequence<ProgressItem> {
        // Only Progress and WithProgress states survive, and only with progress in 1..maxProgress:
        // 3 of 5 is kept, 0 of 5 or 6 of 5 is dropped, and a maxProgress of 0 drops every state.
        return filterNot { it == BenefitModel.Inviting }
            .mapNotNull {
                when (it) {
                    is BenefitModel.Progress -> it.progressState
                    is BenefitModel.WithProgress -> it.progressState
                    else -> null
                }
            }
            .filter { it.progress in 1..it.maxProgress }
            .map { progressState ->
                ProgressItem(
                    progress = progressState.progress,
                    max = progressState.maxProgress,
                )
            }
    }

    fun Sequence<BenefitModel>.toBenefits(): Sequence<BenefitItem> {
        return map { benefit ->
            BenefitItem(benefit = benefit)
        }
    }
}
