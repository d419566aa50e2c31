package cyvatix.shared.launch

import android.app.Application
import android.content.Intent

/**
 * An intent that opens the app at its launcher screen, tagged with the [source] that opened it.
 */
class LaunchIntentFactory(
    private val application: Application,
) {
    /**
     * setPackage limits resolution to this app, so no other launcher activity can answer.
     */
    operator fun invoke(source: Int): Intent =
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(application.packageName)
            .putExtra(EXTRA_SOURCE, source)

    private companion object {
        // The source is stored as an Int; read it back with this key and type.
        const val EXTRA_SOURCE = "launch_source"
    }
}
