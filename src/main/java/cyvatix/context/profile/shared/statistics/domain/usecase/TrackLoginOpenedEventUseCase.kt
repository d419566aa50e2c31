/*
 * Tracks the login-opened event through a LoginOpenedParamsFiller built from the source and this
 * use case, whose public fields, including getSearchId, are the filler's possible inputs.
 */
package cyvatix.context.profile.shared.statistics.domain.usecase

import cyvatix.context.profile.shared.statistics.domain.entity.LoginEvent
import cyvatix.profile.auth.api.domain.entity.LoginStatisticsSource
import cyvatix.shared.auth.domain.repository.NewsletterSubscriptionAgreementRepository
import cyvatix.shared.auth.domain.repository.SocialNetworkInteractor
import cyvatix.shared.statistics.api.StatisticsTracker

/**
 * getSearchId maps a search sign to its search id, and returns null when there is none.
 */
class TrackLoginOpenedEventUseCase(
    val newsletterSubscriptionAgreementRepository: NewsletterSubscriptionAgreementRepository,
    val socialNetworkInteractor: SocialNetworkInteractor,
    val getSearchId: (searchSign: String) -> String?,
    private val statisticsTracker: StatisticsTracker,
) {
    /**
     * Uses the shared Opened instance, so every call reports under the same event name.
     */
    operator fun invoke(source: LoginStatisticsSource) =
        statisticsTracker.track(LoginEvent.Opened, LoginOpenedParamsFiller(source, this))
}
