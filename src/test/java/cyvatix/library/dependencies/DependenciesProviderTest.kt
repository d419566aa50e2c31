/*
 * Checks how a DependenciesProvider chain resolves Dependencies objects. A lookup tries the asking
 * provider and then its parents, the most recently added match wins, and a failed lookup names
 * every owner in the chain. The second test checks that a view inside the launcher gets the
 * launcher activity's provider, whose parent is the App's.
 */
package cyvatix.library.dependencies

import android.view.ViewGroup
import com.travelpayouts.travel.sdk.LauncherActivity
import daldedex.volspaschers.App
import daldedex.volspaschers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DependenciesProviderTest {

    private interface Base : Dependencies
    private class Impl(val name: String) : Base
    private interface Other : Dependencies

    @Test
    fun `finds newest subtype first, walks parents, removes, names the chain when missing`() {
        val root = DependenciesProvider(owner = App::class)
        val child = DependenciesProvider(owner = LauncherActivity::class, parent = root)
        val old = Impl("old")
        root.add(old)
        assertSame(old, child.find<Base>())

        val new = Impl("new")
        root.add(new)
        // Both Impl objects match Base, and the one added last is returned.
        assertSame(new, child.find<Base>())
        assertTrue(root.remove(new))
        // After the newer instance is removed, a lookup by the concrete class finds the older one
        // again, so remove drops only the instance it is given.
        assertSame(old, child.find(Impl::class))

        val error = runCatching { child.find<Other>() }.exceptionOrNull()!!
        // The message lists the owners from the asking provider up to the root, joined by an
        // arrow.
        assertEquals(
            "${Other::class.java.name} not found in graph: ${LauncherActivity::class.java.name} → " +
                "${App::class.java.name} dependencies providers.",
            error.message,
        )
    }

    @Test
    fun `a view inside the launcher finds the launcher's provider under the app's`() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val view = activity.requireViewById<ViewGroup>(R.id.tab_container).getChildAt(0)

        assertSame(activity.dependenciesProvider, view.dependenciesProvider)
        assertSame((activity.application as App).dependenciesProvider, view.dependenciesProvider.parent)
    }
}
