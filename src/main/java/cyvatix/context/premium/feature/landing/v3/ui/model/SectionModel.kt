package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType

/**
 * A section of the landing, in the order of the landing's blocks.
 */
sealed interface SectionModel {
    /**
     * The type also routes the section's button: the cashback types open the cashback screen.
     */
    val type: AboutBlockType
}
