/*
 * Fills a LoginParametersBuilder for a login-opened event in the same way as the closed-event
 * filler, reading the newsletter flag and auth network codes through TrackLoginOpenedEventUseCase.
 * It also adds a search id, but only when the source carries a search sign.
 */
package cyvatix.context.profile.shared.statistics.domain.usecase

import cyvatix.profile.auth.api.domain.entity.LoginStatisticsSource

internal class LoginOpenedParamsFiller(private val source: LoginStatisticsSource,
    private val trackLoginOpenedEventUseCase: TrackLoginOpenedEventUseCase) : Function1<LoginParametersBuilder, Unit> {
    override fun invoke(params: LoginParametersBuilder) {
        params.loginService = "usercom"
        params.loginSource = source
        params.mailoutAccepted = trackLoginOpenedEventUseCase.newsletterSubscriptionAgreementRepository.isEnabled
        params.suggestedAuthVariants = trackLoginOpenedEventUseCase.socialNetworkInteractor.authNetworks.map {
            it.code }
        if (source is LoginStatisticsSource.HasSearchSign) {
            // If getSearchId throws or returns null, the search id becomes an empty string instead
            // of the exception reaching the caller.
            params.searchId = kotlin.runCatching {
                trackLoginOpenedEventUseCase.getSearchId(source.searchSign) }.getOrNull().orEmpty()
        }
    }
}
