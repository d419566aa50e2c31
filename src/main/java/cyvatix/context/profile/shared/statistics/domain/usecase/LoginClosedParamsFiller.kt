/*
 * Fills a LoginParametersBuilder for a login-closed event. It sets a fixed service name and the
 * given source, then copies the newsletter agreement flag and the codes of the offered auth
 * networks from collaborators that TrackLoginClosedEventUseCase exposes.
 */
package cyvatix.context.profile.shared.statistics.domain.usecase

import cyvatix.profile.auth.api.domain.entity.LoginStatisticsSource

internal class LoginClosedParamsFiller(private val source: LoginStatisticsSource,
    private val trackLoginClosedEventUseCase: TrackLoginClosedEventUseCase) : Function1<LoginParametersBuilder,
        Unit> {
    override fun invoke(params: LoginParametersBuilder) {
        params.loginService = "usercom"
        params.loginSource = source
        params.mailoutAccepted = trackLoginClosedEventUseCase.newsletterSubscriptionAgreementRepository.isEnabled
        params.suggestedAuthVariants = trackLoginClosedEventUseCase.socialNetworkInteractor.authNetworks.map {
            it.code }
    }
}
