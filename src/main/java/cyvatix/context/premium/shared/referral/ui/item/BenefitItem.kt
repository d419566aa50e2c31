/*
 * Shows one referral benefit as a plain text row, with no image and no click.
 */
package cyvatix.context.premium.shared.referral.ui.item

import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.referral.R
import cyvatix.context.premium.shared.referral.ui.model.BenefitModel

class BenefitItem(benefit: BenefitModel) : PremiumRowItem(text = { resources ->
    when (benefit) {
        // Only Inviting reads a string resource; WithProgress puts its description on a second
        // line under the title.
        BenefitModel.Inviting -> resources.getString(R.string.premium_referral_inviting)
        is BenefitModel.Progress -> benefit.title
        is BenefitModel.WithProgress -> "${benefit.title}\n${benefit.description}"
    }
})
