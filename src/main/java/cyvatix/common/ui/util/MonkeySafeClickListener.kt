package cyvatix.common.ui.util

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the previous one passed at least [MIN_INTERVAL_MS] earlier, so
 * rapid repeated taps act once.
 */
abstract class MonkeySafeClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSafeClick(v: View)

    final override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime never jumps with clock changes; zero means no click yet. A dropped click
        // does not move the window: passes at 1000 and 1600 ms, drops at 1300 ms.
        if (lastClickTime == 0L || now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now
            onSafeClick(v)
        }
    }

    private companion object {
        const val MIN_INTERVAL_MS = 500L
    }
}
