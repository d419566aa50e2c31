/*
 * Tracks the login-closed event by giving the tracker a LoginClosedParamsFiller built from the
 * source and this use case, whose two public repositories are the filler's other possible inputs.
 */
package cyvatix.context.profile.shared.statistics.domain.usecase

import cyvatix.context.profile.shared.statistics.domain.entity.LoginEvent
import cyvatix.profile.auth.api.domain.entity.LoginStatisticsSource
import cyvatix.shared.auth.domain.repository.NewsletterSubscriptionAgreementRepository
import cyvatix.shared.auth.domain.repository.SocialNetworkInteractor
import cyvatix.shared.statistics.api.StatisticsTracker

class TrackLoginClosedEventUseCase(
    val newsletterSubscriptionAgreementRepository: NewsletterSubscriptionAgreementRepository,
    val socialNetworkInteractor: SocialNetworkInteractor,
    private val statisticsTracker: StatisticsTracker,
) {
    /**
     * Passes the use case itself rather than values read here, and returns whatever track returns.
     */
    operator fun invoke(source: LoginStatisticsSource) =
        statisticsTracker.track(LoginEvent.Closed, LoginClosedParamsFiller(source, this))
}
