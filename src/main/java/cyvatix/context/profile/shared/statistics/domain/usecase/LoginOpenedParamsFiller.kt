package cyvatix.context.profile.shared.statistics.domain.usecase

import cyvatix.profile.auth.api.domain.entity.LoginStatisticsSource

internal class TrackLoginOpenedEventUseCaseInvoke1(private val source: LoginStatisticsSource,
    private val trackLoginOpenedEventUseCase: TrackLoginOpenedEventUseCase) : Function1<LoginParametersBuilder, Unit> {
    override fun invoke(trackLogin: LoginParametersBuilder) {
        trackLogin.loginService = "usercom"
        trackLogin.loginSource = source
        trackLogin.mailoutAccepted = trackLoginOpenedEventUseCase.newsletterSubscriptionAgreementRepository.isEnabled
        trackLogin.suggestedAuthVariants = trackLoginOpenedEventUseCase.socialNetworkInteractor.authNetworks.map {
            it.code }
        // Only sources carrying a search sign get a search id.
        if (source is LoginStatisticsSource.HasSearchSign) {
            // A failure to resolve the search id is swallowed and sent as an empty string rather
            // than aborting the event.
            trackLogin.searchId = kotlin.runCatching {
                trackLoginOpenedEventUseCase.getSearchId(source.searchSign) }.getOrNull().orEmpty()
        }
    }
}
