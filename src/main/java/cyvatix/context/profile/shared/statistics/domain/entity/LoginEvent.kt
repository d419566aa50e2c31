/*
 * Defines the opened and closed login events as two shared instances under fixed names, each
 * getting its parameters from createParams.
 */
package cyvatix.context.profile.shared.statistics.domain.entity

import cyvatix.context.profile.shared.statistics.domain.usecase.LoginParametersBuilder
import cyvatix.shared.statistics.api.StatisticsEvent

/**
 * The login screen was opened or closed.
 */
class LoginEvent private constructor(name: String) : StatisticsEvent.Typed<LoginParametersBuilder>(name) {

    override fun createParams() = LoginParametersBuilder()

    companion object {
        // The private constructor means these two are the only LoginEvent instances.
        val Opened = LoginEvent("login_opened")
        val Closed = LoginEvent("login_closed")
    }
}
