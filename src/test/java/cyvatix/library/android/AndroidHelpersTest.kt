/*
 * Exercises the library's Android helpers under Robolectric: resolving text models against
 * Resources, building a bulleted spannable, and searching view and fragment trees. The text test
 * uses a Resources subclass whose getText and getQuantityText return fixed templates for any id.
 * That way only the helpers' formatting and HTML handling are tested.
 */
package cyvatix.library.android

import android.content.res.Resources
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cyvatix.library.android.fragment.findFragmentInTree
import cyvatix.library.android.fragment.findFragmentsInTree
import cyvatix.library.android.resource.TextModel
import cyvatix.library.android.resource.get
import cyvatix.library.android.text.asBulletList
import cyvatix.library.android.view.findParentById
import cyvatix.library.android.view.findViewInTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidHelpersTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `text models of each kind are formatted and parsed as html`() {
        val base = context.resources
        val resources = object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getText(id: Int): CharSequence = "<b>%s</b> from %s"
            override fun getQuantityText(id: Int, quantity: Int): CharSequence = "%d <i>tickets</i>"
        }

        // With htmlFormat, the arguments are substituted first and the result is then parsed as
        // HTML. The b tags disappear from the text and become a single StyleSpan over Rome, from 0
        // to 4.
        val raw = resources[TextModel.Raw("<b>%s</b> to %s", listOf("Rome", "Paris"), htmlFormat = true)]
        assertEquals("Rome to Paris", raw.toString())
        val bold = (raw as Spanned).getSpans(0, raw.length, StyleSpan::class.java).single()
        assertEquals(0 to 4, raw.getSpanStart(bold) to raw.getSpanEnd(bold))
        // A raw text with no arguments comes back unchanged. A trailing percent sign, which a
        // format call would reject, shows it is not formatted.
        assertEquals("100%", resources[TextModel.Raw("100%")])

        val res = TextModel.Res(1, listOf("Rome", "Paris"))
        // Without htmlFormat, the template from getText is formatted and its tags stay as literal
        // text.
        assertEquals("<b>Rome</b> from Paris", resources[res])
        // The lambda is applied to each argument before substitution, not to the whole result.
        // That is why the template's own b tags and from stay lower-case.
        assertEquals("<b>ROME</b> from PARIS", resources.get(res) { it.toString().uppercase() })

        // The 3 in the argument list fills %d, and HTML parsing then strips the italic tags,
        // leaving the plain text 3 tickets.
        assertEquals("3 tickets", resources[TextModel.Plural(2, 3, listOf(3), htmlFormat = true)].toString())
    }

    @Test
    fun `bullet list puts one bullet with the given spacing on each item`() {
        val list = listOf("Rome", "Paris", "Oslo").asBulletList(spacing = 8)

        assertEquals("Rome\nParis\nOslo", list.toString())
        val bullets = list.getSpans(0, list.length, BulletSpan::class.java)
        // Items are joined with newlines, and each bullet span covers one item without its
        // newline. For example, Paris runs from 5 to 10, after Rome's four letters and one
        // separator.
        assertEquals(listOf(0 to 4, 5 to 10, 11 to 15), bullets.map { list.getSpanStart(it) to list.getSpanEnd(it) })
        assertEquals(listOf(8, 8, 8), bullets.map { it.gapWidth })
        // A list with a single item gets no bullet at all.
        assertEquals(0, listOf("Rome").asBulletList(spacing = 8).getSpans(0, 4, BulletSpan::class.java).size)
    }

    @Test
    fun `view and fragment trees are searched depth first`() {
        val text = TextView(context)
        val row = LinearLayout(context).apply { id = 7; addView(text) }
        val root = FrameLayout(context).apply { addView(row); addView(TextView(context)) }
        // findParentById walks up from the text view to the ancestor whose id is 7.
        assertSame(row, text.findParentById(7))
        // The predicate excludes root's own second TextView, so the match must come from inside
        // row.
        assertSame(text, root.findViewInTree { it is TextView && it.parent === row })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val parent = Fragment()
        manager.beginTransaction().add(parent, "parent").add(Fragment(), "sibling").commitNow()
        parent.childFragmentManager.beginTransaction().add(Fragment(), "child").commitNow()

        assertEquals("child", manager.findFragmentInTree { it.tag == "child" }?.tag)
        // In the order of the results, a child fragment comes before its parent, and the parent
        // comes before the sibling added after it.
        assertEquals(listOf("child", "parent", "sibling"), manager.findFragmentsInTree { true }.map { it.tag })
    }
}
