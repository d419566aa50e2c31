/*
 * Lays out a TagLayout 60 px wide with fixed tag metrics, checks where the tags land, then checks
 * that binding an empty list removes them. Each step binds the tags, idles the main looper so
 * measure and layout run, and then reads the children's text lengths and positions back.
 */
package cyvatix.common.ui.widget.taglayout

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Legacy graphics measure text at one pixel a character, so a tag of n characters is n px wide.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@RunWith(RobolectricTestRunner::class)
class TagLayoutTest {

    @Test
    fun `tags are reordered into the fewest lines within maxLines and spaced by tag_space, and an empty list clears them`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With zero horizontal padding a tag is exactly as wide as its text. A 20 px height plus 2
        // px spacing puts the second line's top at 22.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.flexWrap, "wrap")
            .addAttribute(R.attr.tag_space, "2px")
            .addAttribute(R.attr.tag_max_lines, "2")
            .addAttribute(R.attr.tag_height, "20px")
            .addAttribute(R.attr.tag_padding_horizontal, "0px")
            .build()
        val layout = TagLayout(activity, attrs)
        // The FrameLayout holds the layout at 60 px wide with wrapped height; the expected lines
        // are computed against that width.
        activity.setContentView(FrameLayout(activity).apply { addView(layout, 60, FrameLayout.LayoutParams.WRAP_CONTENT) })

        // The tags are bound in the order 40, 28, 16, 30, 50, so the expected result shows that
        // the layout reorders them.
        layout.bind(listOf(40, 28, 16, 30, 50).map { width -> TagModel("x".repeat(width)) })
        shadowOf(Looper.getMainLooper()).idle()

        // Line 1: 50; line 2: 40 + 2 + 16 = 58 of 60. The 28 and 30 tags would need a third line.
        val placed = layout.children.map { Triple((it as TagView).text.length, it.left, it.top) }.toList()
        assertEquals(listOf(Triple(50, 0, 0), Triple(40, 0, 22), Triple(16, 42, 22)), placed)

        // requestLayout and a second idle run another layout pass, so the removal of the children
        // can be observed.
        layout.bind(emptyList())
        layout.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, layout.childCount)
    }
}
