/*
 * Renders every launcher tab with native graphics and reports through println and PNG files
 * instead of assertions. It fails only if a tab throws while it is shown, read or drawn.
 */
package daldedex.volspaschers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.forEach
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.travelpayouts.travel.sdk.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app's start in its host here (Robolectric): boots [App], opens the launcher, shows each tab
 * in turn, prints its visible text and saves a screenshot of it under target/screens/.
 * Run with: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().visible().get()
        val navigation = activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The folder is relative to the working directory, and mkdirs leaves an existing folder as
        // it is.
        val screens = File("target/screens").apply { mkdirs() }
        navigation.menu.forEach { item ->
            navigation.selectedItemId = item.itemId
            // Runs the main-thread work queued by the tab switch, so the new tab is in place
            // before it is read and drawn.
            ShadowLooper.idleMainLooper()
            val root = activity.window.decorView
            println("== Tab ${item.itemId + 1}: ${item.title}")
            visibleText(root).forEach { println("  $it") }
            // The bitmap takes the decor view's size, and createBitmap rejects a zero width or
            // height. visible() at setup is what gives the decor view real dimensions.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The file name is the item id plus one, then the title in lower case with spaces
            // turned into hyphens. For example, id 0 titled App info gives 1-app-info.png.
            val file = File(screens, "${item.itemId + 1}-${item.title.toString().lowercase().replace(' ', '-')}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: $file")
        }
    }

    /**
     * Walks the tree depth first and skips any view that is not shown, along with everything under
     * it. WebView is checked before ViewGroup because a WebView is a ViewGroup: it reports its
     * last loaded URL and its children are not walked. Blank texts are dropped.
     */
    private fun visibleText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is WebView -> listOf("[web view] ${shadowOf(view).lastLoadedUrl}")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> view.children.flatMap { visibleText(it) }.toList()
        else -> emptyList()
    }
}
