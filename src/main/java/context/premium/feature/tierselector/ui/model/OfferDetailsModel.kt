/*
 * One offer as the tier selector shows it: its id, highlight flag, title, call-to-action button
 * and grouped description steps.
 */
package context.premium.feature.tierselector.ui.model

import context.premium.shared.roadmap.model.RoadmapModel
import cyvatix.context.premium.shared.cta.CtaModel
import cyvatix.library.android.resource.TextModel

data class OfferDetailsModel(
    val id: String,
    val isHighlighted: Boolean,
    val title: TextModel,
    val ctaModel: CtaModel,
    val descriptionLists: List<List<RoadmapModel>>,
)
