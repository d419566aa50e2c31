/*
 * Builds a tag's text view around one GradientDrawable, which the setters change in place, so
 * colour and radius can be set in any order.
 */
package cyvatix.common.ui.widget.taglayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * One tag of a [TagLayout]: single-line text on a rounded background.
 */
class TagView(context: Context) : AppCompatTextView(context) {

    /**
     * Set as the view's background in init; setTagBackground and setTagCornerRadius mutate this
     * same object rather than replacing it.
     */
    private val background = GradientDrawable()

    init {
        // Wrap-content params exist from creation, so wrapTagHeight and setTagHeight can change
        // height before the view is added to a parent.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        // Text longer than the tag stays on one line.
        maxLines = 1
        setBackground(background)
    }

    fun bind(model: TagModel) {
        text = model.text
    }

    fun setTagBackground(@ColorInt color: Int) {
        background.setColor(color)
    }

    fun setTagCornerRadius(@Px radius: Float) {
        background.cornerRadius = radius
    }

    /**
     * Applying an appearance can reset text size and colour, so any styling after it wins.
     */
    fun setTagTextAppearance(@StyleRes textAppearance: Int) {
        TextViewCompat.setTextAppearance(this, textAppearance)
    }

    fun wrapTagHeight() {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun setTagHeight(@Px height: Int) {
        layoutParams.height = height
    }

    fun setTagPaddingHorizontal(@Px padding: Int) {
        // Only the left and right padding change; top and bottom keep their current values.
        setPadding(padding, paddingTop, padding, paddingBottom)
    }

    companion object {
        /**
         * Uses the parent's context, so the tag gets the parent's theme; the tag is not added to
         * the parent here.
         */
        fun create(parent: ViewGroup): TagView = TagView(parent.context)
    }
}
