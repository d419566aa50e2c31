package cyvatix.common.ui.widget.doublecarrierlogo

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Shows the logos of up to two carriers side by side.
 */
class DoubleCarrierLogoView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var logoUrls: List<String> = emptyList()
        set(value) {
            // Only the first two URLs are kept, and the image views are rebuilt as one per kept
            // URL; they show nothing until loadCarrierLogos runs.
            field = value.take(2)
            removeAllViews()
            field.forEach { addView(ImageView(context)) }
        }

    /**
     * Loads the logos of [logoUrls] and returns when all have finished.
     */
    suspend fun loadCarrierLogos() = coroutineScope {
        // Child index matches URL index because the setter adds one view per URL; the loads run
        // together.
        logoUrls.mapIndexed { index, url ->
            val request = ImageRequest.Builder(context).data(url).target(getChildAt(index) as ImageView).build()
            async { context.imageLoader.execute(request) }
        }.awaitAll()
    }
}
