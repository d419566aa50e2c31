/*
 * Fills each attached row's bounds with white before the rows draw, using one Paint created from
 * the platform white color.
 */
package cyvatix.context.profile.feature.language.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the rows' background under them.
 */
internal class LanguageBackgroundItemDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, android.R.color.white) }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the children's laid-out bounds are used, so translation is not included; a row that
        // is moving is painted at its layout position.
        parent.children.forEach { canvas.drawRect(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat(), paint) }
    }
}
