/*
 * View binding for the compact carousel row. bind looks up the emoji image, title, inner recycler
 * and button views once, and getRoot returns the inflated view, so callers can reach the children
 * without repeating lookups.
 */
package context.trap.shared.feed.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import context.trap.shared.feed.R

class ItemFeedCarouselCompactListBinding private constructor(
    private val root: View,
    val carouselCompactEmojiImageView: ImageView,
    val carouselCompactTitleTextView: TextView,
    val carouselCompactRecyclerView: RecyclerView,
    val carouselCompactButtonGroup: View,
    val carouselCompactButtonContainer: View,
    val carouselCompactButtonTextView: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Arguments follow the constructor order. A missing id makes requireViewById throw
         * IllegalArgumentException, so any layout used with this binding must define every id
         * looked up here.
         */
        fun bind(view: View) = ItemFeedCarouselCompactListBinding(
            view,
            view.requireViewById(R.id.carouselCompactEmojiImageView),
            view.requireViewById(R.id.carouselCompactTitleTextView),
            view.requireViewById(R.id.carouselCompactRecyclerView),
            view.requireViewById(R.id.carouselCompactButtonContainer),
            view.requireViewById(R.id.carouselCompactButtonContainer),
            view.requireViewById(R.id.carouselCompactButtonTextView),
        )
    }
}
