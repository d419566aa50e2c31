/*
 * Posts and dismisses notifications on the General channel and supplies the app icon, primary
 * Material color and ids; an id from retrieveNextNotificationId is the one to pass to both notify
 * and dismissNotification.
 */
package cyvatix.shared.notifications

import android.app.Application
import android.app.Notification
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger
import com.google.android.material.R as MaterialR

class NotificationUtils(
    private val application: Application,
) {
    private val notificationManager = NotificationManagerCompat.from(application)
    /**
     * Starts at zero per instance, so the first id is 1.
     */
    private val lastNotificationId = AtomicInteger()

    fun retrieveNextNotificationId(): Int = lastNotificationId.incrementAndGet()

    fun getAppIcon(): Int = application.applicationInfo.icon

    fun getIconBackgroundColor(): Int = ContextCompat.getColor(application, MaterialR.color.design_default_color_primary)

    /**
     * Posts [notification] under [id], creating its channel first if needed.
     */
    fun notify(id: Int, notification: Notification) {
        // Runs before every post so the channel exists for the first notification; the channel id
        // also serves as its name.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(NotificationChannel.General.id, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(NotificationChannel.General.id)
                .build(),
        )
        notificationManager.notify(id, notification)
    }

    fun dismissNotification(id: Int) {
        notificationManager.cancel(id)
    }
}
