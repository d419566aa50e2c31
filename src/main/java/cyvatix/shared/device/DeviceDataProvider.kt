/*
 * Gives the application's resources, fetched again on each access.
 */
package cyvatix.shared.device

import android.app.Application
import android.content.res.Resources

class DeviceDataProvider(
    private val application: Application,
) {
    val resources: Resources
        get() = application.resources
}
