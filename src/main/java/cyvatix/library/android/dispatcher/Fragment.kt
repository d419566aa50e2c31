package cyvatix.library.android.dispatcher

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Calls [onBackPressed] on system Back while the fragment is at least started, in place of the
 * activity's own handling.
 */
fun Fragment.addBackPressedDispatcher(onBackPressed: () -> Unit) {
    // Tied to the fragment's lifecycle, so the callback stops with it. It is enabled from the
    // start.
    requireActivity().onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        },
    )
}
