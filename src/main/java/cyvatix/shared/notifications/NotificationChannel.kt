package cyvatix.shared.notifications

/**
 * The app's notification channels by id.
 */
sealed class NotificationChannel(val id: String) {
    /**
     * The id doubles as the channel's user-visible name in NotificationUtils.
     */
    object General : NotificationChannel("general")
}
