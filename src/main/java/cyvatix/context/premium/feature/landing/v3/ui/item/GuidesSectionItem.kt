/*
 * Builds the Groupie section for the guides block: a header carrying the notes icon, then an image
 * with description, an optional audio preview carousel and an optional call-to-action, in that
 * order. The view pool may be null here and is passed to the audio factory unchanged.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.R
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.ImageWithTitleItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.SectionHeaderItem
import cyvatix.context.premium.feature.landing.v3.ui.item.guides.GuidesAudioItem
import cyvatix.context.premium.feature.landing.v3.ui.model.GuidesSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.ImageModel
import com.xwray.groupie.Section

internal class GuidesSectionItem(
    model: GuidesSectionModel,
    sharedViewPool: RecyclerView.RecycledViewPool?,
    actionButtonClickListener: (AboutBlockType) -> Unit,
) : Section(
    SectionHeaderItem(
        type = model.type,
        title = model.title,
        subtitle = model.subtitle,
        icon = ImageModel.Resource(R.drawable.ic_esche_notes),
    ),
    buildList {
        /**
         * This image item is always present and always marked as the first item, since nothing
         * precedes it among the children.
         */
        add(
            ImageWithTitleItem(
                image = model.image,
                description = model.description,
                isFirstItem = true,
            ),
        )

        /**
         * The audio factory returns null when it builds nothing, and the carousel is then left
         * out.
         */
        GuidesAudioItem.create(
            previews = model.previews,
            sharedViewPool = sharedViewPool,
        )?.let(::add)

        /**
         * The nullable ctaModel is first mapped to a CtaItem, and the item is added only if one
         * was built.
         */
        model.ctaModel?.let {
            CtaItem(
                sectionType = model.type,
                ctaModel = it,
                actionClickListener = actionButtonClickListener,
            )
        }?.let(this::add)
    },
)
