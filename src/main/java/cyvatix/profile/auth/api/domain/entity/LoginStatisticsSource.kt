package cyvatix.profile.auth.api.domain.entity

/**
 * Where the login screen was opened, by its statistics [name].
 */
sealed class LoginStatisticsSource(val name: String) {

    /** A source within a search, whose id the login events carry. */
    sealed class HasSearchSign(name: String) : LoginStatisticsSource(name) {
        /**
         * Carried by the login events.
         */
        abstract val searchSign: String
    }

    /**
     * The profile tab's sign-in row, with no search sign.
     */
    object Profile : LoginStatisticsSource("profile")
}
