/*
 * Lays out tag chips in a wrapping flex layout, reading spacing, height, line limit, colours,
 * corner radius, text appearance and padding from XML attributes once, at construction. Each bind
 * builds a new TagView per model, styles it through setAttributes and measures its unconstrained
 * width. It then waits for the layout's own width before asking TagOrderCalculator for a packing
 * order, and reorderViews replaces all children with the views in that order. The last input list
 * and its order are cached, so binding an equal list again reuses the order at once, without
 * waiting for a draw.
 */
package cyvatix.common.ui.widget.taglayout

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.core.view.doOnPreDraw
import cyvatix.common.ui.util.getColor
import cyvatix.common.ui.util.getDimension
import cyvatix.common.ui.util.getSize
import com.google.android.flexbox.FlexboxLayout

class TagLayout(context: Context, attrs: AttributeSet) : FlexboxLayout(context, attrs) {

    private val tagOrderCalculator = TagOrderCalculator()

    /**
     * These hold the input and order from the last applied layout, and an equal input on the next
     * bind reuses lastIndices without measuring.
     */
    private var lastItems: List<TagModel> = emptyList()
    private var lastIndices: List<Int> = emptyList()

    @Px
    private var tagSpaceHorizontal: Int = 0

    @Px
    private var tagSpaceVertical: Int = 0

    @Px
    private var tagHeight: Int? = null
    private var shouldWrapTagHeight: Boolean = false
    /**
     * Null means no line limit; the attribute value 0 is mapped to null below.
     */
    private var maxTagLines: Int? = null

    @ColorInt
    private var tagBackgroundColor: Int? = null

    @DimenRes
    private var tagCornerRadius: Int? = null

    @StyleRes
    private var tagTextApperance: Int? = null

    @ColorInt
    private var tagTextColor: Int? = null

    @Px
    private var tagPaddingHorizontal: Int = 0

    init {
        @Suppress("NestedBlockDepth")
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.tagLayout,
            0,
            0
        )?.apply {
            try {
                // The combined tag_space is the default of both per-axis attributes below.
                val defaultSpace = getDimensionPixelSize(R.styleable.tagLayout_tag_space, getSize(R.dimen.tag_default_space))
                getDimensionPixelSize(R.styleable.tagLayout_tag_space, defaultSpace).let { tagSpace ->
                    setTagHorizontalSpace(tagSpace)
                    setTagVerticalSpace(tagSpace)
                }
                tagSpaceHorizontal = getDimensionPixelSize(
                    R.styleable.tagLayout_tag_space_horizontal,
                    defaultSpace
                )
                setTagHorizontalSpace(tagSpaceHorizontal)

                tagSpaceVertical =
                    getDimensionPixelSize(R.styleable.tagLayout_tag_space_vertical, defaultSpace)
                setTagVerticalSpace(tagSpaceVertical)

                val defaultHeight = getSize(R.dimen.tag_height)
                tagHeight = getDimensionPixelSize(R.styleable.tagLayout_tag_height, defaultHeight)
                shouldWrapTagHeight = getBoolean(R.styleable.tagLayout_tag_wrap_height, false)

                maxTagLines = getInteger(R.styleable.tagLayout_tag_max_lines, 0).let {
                    if (it != 0) it else null
                }

                tagBackgroundColor = this@TagLayout.getColor(
                    getResourceId(
                        R.styleable.tagLayout_tag_background,
                        R.color.tag_default_background
                    )
                )

                tagCornerRadius = getResourceId(
                    R.styleable.tagLayout_tag_corner_radius,
                    R.dimen.tag_default_corner_radius
                )

                tagTextApperance = getResourceId(R.styleable.tagLayout_tag_text_appearance, 0)

                tagTextColor = this@TagLayout.getColor(
                    getResourceId(
                        R.styleable.tagLayout_tag_text_color,
                        R.color.tag_default_text
                    )
                )

                val defaultPaddingHorizontal = getSize(R.dimen.tag_default_padding_horizontal)
                tagPaddingHorizontal = getDimensionPixelSize(R.styleable.tagLayout_tag_padding_horizontal, defaultPaddingHorizontal)
            } finally {
                recycle()
            }
        }
    }

    fun bind(tags: List<TagModel>) {
        reinsertViewsInOptimalOrder(tags)
    }

    private fun reinsertViewsInOptimalOrder(inputItems: List<TagModel>) {
        // Lists compare element by element with TagModel.equals, so a new but equal list still
        // reuses the cached order, while an empty cache always forces a recalculation.
        val recalculateOrder = lastItems.isEmpty() || lastIndices.isEmpty() || lastItems != inputItems
        // Fresh views are built on every bind, including when the cached order is reused.
        val myAttachedViews = inputItems.map { tagModel ->
            TagView.create(this).apply {
                setAttributes(this)

                bind(tagModel)
            }
        }

        when {
            recalculateOrder -> {
                // Measuring with UNSPECIFIED specs gives each tag its unconstrained width, which
                // is the width the calculator packs against the layout width.
                val tagElements = myAttachedViews.map { view ->
                    view.rootView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                    view.rootView.measuredWidth
                }.mapIndexed { index, width ->
                    TagOrderCalculator.TagElement(index, width)
                }
                // The packing needs this.width, which has a value only after layout, so the
                // calculation waits for pre-draw and then posts to run once the layout has a size.
                doOnPreDraw {
                    post {
                        val order = tagOrderCalculator.getTagIndicesInOptimalOrder(
                            elements = tagElements,
                            spaceBetweenElements = tagSpaceHorizontal,
                            availableWidth = this.width,
                            maxLines = maxTagLines
                        )
                        // An empty order for non-empty input triggers another attempt on the next
                        // pre-draw. The cache is left unchanged, so the next bind recalculates.
                        // Empty input clears the views.
                        if (order.isEmpty() && inputItems.isNotEmpty()) {
                            doOnPreDraw { reinsertViewsInOptimalOrder(inputItems) }
                        } else {
                            this.reorderViews(order, myAttachedViews)
                            // The cache is stored only after an order has been applied.
                            this.lastItems = inputItems
                            this.lastIndices = order
                        }
                    }
                }
            }
            else -> reorderViews(lastIndices, myAttachedViews)
        }
    }

    /**
     * In FlexboxLayout the vertical divider is drawn between items of one line, so its intrinsic
     * width becomes the horizontal gap between tags, and paint colour 0 makes it transparent.
     */
    private fun setTagHorizontalSpace(@Px tagSpace: Int) {
        val divider = ShapeDrawable()
        divider.intrinsicWidth = tagSpace
        divider.intrinsicHeight = 0
        divider.paint.color = 0
        showDividerVertical = SHOW_DIVIDER_MIDDLE
        dividerDrawableVertical = divider
    }

    /**
     * The horizontal divider is drawn between lines, so its intrinsic height becomes the vertical
     * gap.
     */
    private fun setTagVerticalSpace(@Px tagSpace: Int) {
        val divider = ShapeDrawable()
        divider.intrinsicWidth = 0
        divider.intrinsicHeight = tagSpace
        divider.paint.color = 0
        showDividerHorizontal = SHOW_DIVIDER_MIDDLE
        dividerDrawableHorizontal = divider
    }

    /**
     * All children are removed first, then views are added in the given order. Indices outside
     * views are skipped, and views whose index is absent stay detached, such as tags past
     * maxTagLines.
     */
    private fun reorderViews(orderedIndices: List<Int>, views: List<View>) {
        removeAllViews()
        orderedIndices
            .filter { it >= 0 && it < views.size }
            .forEach { addView(views[it]) }
    }

    /**
     * Null style fields fall back to the default resources, and a null text appearance leaves the
     * view's own appearance.
     */
    private fun setAttributes(view: TagView) {
        view.setTagBackground(tagBackgroundColor ?: R.color.tag_default_background)
        view.setTagCornerRadius(view.getDimension(tagCornerRadius ?: R.dimen.tag_default_corner_radius))
        tagTextApperance?.let { view.setTagTextAppearance(it) }

        when {
            // Wrapping takes precedence over a fixed height, and tagHeight applies only when
            // wrapping is off and a height was read.
            shouldWrapTagHeight -> view.wrapTagHeight()
            tagHeight != null -> view.setTagHeight(tagHeight!!)
        }
        view.setTextColor(tagTextColor ?: R.color.tag_default_text)

        view.setTagPaddingHorizontal(tagPaddingHorizontal)
    }

    companion object
}
