/*
 * Fills the text with a left-to-right gradient as wide as the measured string and clamps the edge
 * colours past that width.
 */
package cyvatix.library.android.text

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

fun TextView.setTextColorAsHorizontalGradient(gradientColors: List<Int>, text: String) {
    // A null positions array spreads the colours evenly.
    val textShader = LinearGradient(
        0f, 0f, paint.measureText(text), 0f,
        gradientColors.toIntArray(), null, Shader.TileMode.CLAMP
    )

    paint.shader = textShader
}
