/*
 * A hand-written view binding for the support card layout, whose views are merged into a given
 * parent. inflate adds the layout's children to that parent and then looks each named view up
 * inside it, so the parent itself becomes the binding's root. requireViewById throws when an id is
 * missing, so this list of views and the layout must agree.
 */
package cyvatix.profile.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cyvatix.profile.R

class ViewProfileSupportCardBinding private constructor(
    private val rootView: ViewGroup,
    val supportCardFaqButton: View,
    val supportTopicsTileTextView: TextView,
    val supportCardFaqCount: TextView,
    val supportCardFaqDivider: View,
    val supportCardDidNotGetTicketButton: View,
    val supportCardQuickFaqCategoriesDivider: View,
    val supportCardQuickFaqCategoriesContainer: LinearLayout,
) : ViewBinding {

    /**
     * The root is the parent passed to inflate, not a view from the layout.
     */
    override fun getRoot(): ViewGroup = rootView

    companion object {
        /** The layout's views are merged into [parent]. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewProfileSupportCardBinding {
            // With a non-null parent, this two-argument inflate attaches the inflated views to it,
            // which is why the lookups below find them there.
            inflater.inflate(R.layout.view_profile_support_card, parent)
            return ViewProfileSupportCardBinding(
                parent,
                parent.requireViewById(R.id.support_card_faq_button),
                parent.requireViewById(R.id.support_topics_tile_text_view),
                parent.requireViewById(R.id.support_card_faq_count),
                parent.requireViewById(R.id.support_card_faq_divider),
                parent.requireViewById(R.id.support_card_did_not_get_ticket_button),
                parent.requireViewById(R.id.support_card_quick_faq_categories_divider),
                parent.requireViewById(R.id.support_card_quick_faq_categories_container),
            )
        }
    }
}
