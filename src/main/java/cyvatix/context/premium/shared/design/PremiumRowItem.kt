/*
 * Draws one premium-screen row in a Groupie list: bind sets the click, the image and the text from
 * the constructor values, and it resets each one because RecyclerView hands the same view to other
 * rows.
 */
package cyvatix.context.premium.shared.design

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import cyvatix.library.android.resource.ImageModel

/**
 * A row of the premium screens: an optional image beside a text, clickable when [onClick] is given.
 */
open class PremiumRowItem(
    private val image: ImageModel? = null,
    private val onClick: (() -> Unit)? = null,
    private val text: (Resources) -> CharSequence,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_premium_row

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        // A null listener clears any earlier one, and setOnClickListener with a listener also
        // makes the view clickable; null leaves clickable unchanged, so the next line sets it
        // explicitly.
        view.setOnClickListener(onClick?.let { click -> View.OnClickListener { click() } })
        view.isClickable = onClick != null
        val imageView = view.requireViewById<ImageView>(R.id.premiumRowImage)
        imageView.isVisible = image != null
        image?.let(imageView::setImage)
        view.requireViewById<TextView>(R.id.premiumRowText).text = text(view.resources)
    }
}
