/*
 * Posts a system notification when a search finishes while the app is not in the foreground, and
 * removes it when the search is recycled. The id of the posted notification is kept in app
 * preferences. showNotification writes it, and onSearchRecycled reads it to dismiss the
 * notification and then resets it to 0.
 */
package cyvatix.context.flights.general.shared.engine.impl.configuration.internal.domain

import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.scope.SearchScopeObserver
import cyvatix.context.flights.general.shared.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.shared.launch.LaunchIntentFactory
import cyvatix.shared.notifications.NotificationChannel
import cyvatix.shared.notifications.NotificationUtils
import cyvatix.shared.preferences.AppPreferences

import io.reactivex.Completable

import ru.cyvatix.core.strings.R

class ShowSearchFinishedNotificationScopeObserver internal constructor(
    private val observeSearchStatus: ObserveSearchStatusUseCase,
    private val app: Application,
    private val appPreferences: AppPreferences,
    private val notificationUtils: NotificationUtils,
    private val launchIntent: LaunchIntentFactory,
) : SearchScopeObserver {

    override fun onSearchCreated(sign: SearchSign): Completable =
        observeSearchStatus(sign)
            .doOnNext { status ->
                if (status.isFinished && isAppInBackground()) {
                    showNotification()
                }
            }.ignoreElements()

    override fun onSearchRecycled(sign: SearchSign) {
        super.onSearchRecycled(sign)
        // Only the most recently stored id is held, so only that notification is dismissed here.
        val savedId = appPreferences.searchFinishedNotificationId
        notificationUtils.dismissNotification(savedId.value)
        savedId.value = 0
    }

    private fun isAppInBackground(): Boolean {
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses: List<ActivityManager.RunningAppProcessInfo> =
            activityManager.runningAppProcesses ?: emptyList()

        // Background means no running process with this app's uid has foreground importance. A
        // null process list counts as empty, so it reads as background.
        return appProcesses.none { process ->
            process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                process.uid == app.applicationInfo.uid
        }
    }

    private fun showNotification() {
        val notificationId = notificationUtils.retrieveNextNotificationId()
        // Stored before posting so that onSearchRecycled can later dismiss this notification.
        appPreferences.searchFinishedNotificationId.value = notificationId

        val intent = launchIntent(20)

        // Using the notification id as the request code keeps the pending intents of separate
        // notifications apart. FLAG_UPDATE_CURRENT replaces the extras of a matching one.
        val pendingIntent = PendingIntent.getActivity(
            app,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val body = app.resources.getString(R.string.search_finished_notif_body)
        val channelId = NotificationChannel.General.id
        val notificationBuilder = NotificationCompat.Builder(app, channelId)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(notificationUtils.getAppIcon())
            .setContentTitle(app.getString(R.string.tickets_search_finished))
            .setContentText(body)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setColor(notificationUtils.getIconBackgroundColor())
        notificationBuilder.setContentIntent(pendingIntent)

        notificationUtils.notify(notificationId, notificationBuilder.build())
    }
}
