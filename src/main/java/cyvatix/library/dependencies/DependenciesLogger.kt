/*
 * Writes dependency messages to Logcat at debug level, under the tag Dependencies.
 */
package cyvatix.library.dependencies

import android.util.Log

object DependenciesLogger {

    fun log(message: String) {
        Log.d("Dependencies", message)
    }
}
