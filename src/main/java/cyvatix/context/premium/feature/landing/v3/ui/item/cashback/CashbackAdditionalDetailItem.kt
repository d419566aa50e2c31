/*
 * Shows one additional cashback detail as a premium row: its icon, which may be null, and its
 * title followed by its description as text.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item.cashback

import cyvatix.context.premium.feature.landing.v3.ui.model.AdditionalDetailModel
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.lines

internal class CashbackAdditionalDetailItem(cashbackAdditionalDetail: AdditionalDetailModel) : PremiumRowItem(
    cashbackAdditionalDetail.icon,
    text = { it.lines(cashbackAdditionalDetail.title, cashbackAdditionalDetail.description) },
)
