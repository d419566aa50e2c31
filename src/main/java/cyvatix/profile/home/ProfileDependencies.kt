/*
 * Lists the services the profile tab and its sub-screens take from the dependencies provider.
 * These are use cases for FAQ topics, sign-in state, login statistics and payment methods
 * (reading, storing and tracking), plus the airlines interactor and the support model.
 * ProfileFragment builds the support card's view model from the FAQ, login and support members and
 * tracks sign-in with the login statistics; AirlinesFragment reads the airlines interactor.
 */
package cyvatix.profile.home

import cyvatix.context.profile.feature.faq.domain.usecase.GetFaqPopularTopicsUseCase
import cyvatix.context.profile.feature.language.di.LanguageSelectorDependencies
import cyvatix.context.profile.feature.language.ui.LanguageSelectorRouter
import cyvatix.context.profile.feature.paymentmethods.domain.usecase.TrackPaymentMethodsAppliedEventUseCase
import cyvatix.context.profile.feature.paymentmethods.domain.usecase.TrackPaymentMethodsClosedEventUseCase
import cyvatix.context.profile.shared.paymentmethods.domain.usecase.GetPaymentMethodsUseCase
import cyvatix.context.profile.shared.paymentmethods.domain.usecase.SetPaymentMethodsUseCase
import cyvatix.context.profile.shared.paymentmethods.domain.usecase.UpdatePaymentMethodsUseCase
import cyvatix.context.profile.shared.statistics.domain.usecase.TrackLoginClosedEventUseCase
import cyvatix.context.profile.shared.statistics.domain.usecase.TrackLoginOpenedEventUseCase
import cyvatix.context.profile.shared.statistics.domain.usecase.TrackPaymentMethodsSettingsAppliedUseCase
import cyvatix.library.dependencies.Dependencies
import cyvatix.profile.old.screen.airlines.interactor.AirlinesInteractor
import cyvatix.profile.old.support.ProfileSupportModel
import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase

/**
 * What the profile screen and the screens of its rows need.
 */
interface ProfileDependencies : Dependencies {
    /**
     * ProfileFragment hands this to SupportViewModel as the source of the quick FAQ categories and
     * their count.
     */
    val getFaqPopularTopics: GetFaqPopularTopicsUseCase
    val isUserLoggedIn: IsUserLoggedInUseCase
    val profileSupportModel: ProfileSupportModel
    /**
     * ProfileFragment calls this with the Profile source when the sign-in row is tapped.
     */
    val trackLoginOpened: TrackLoginOpenedEventUseCase
    /**
     * ProfileFragment calls this with the Profile source when sign-in returns a result.
     */
    val trackLoginClosed: TrackLoginClosedEventUseCase
    val getPaymentMethods: GetPaymentMethodsUseCase
    val setPaymentMethods: SetPaymentMethodsUseCase
    val updatePaymentMethods: UpdatePaymentMethodsUseCase
    val trackPaymentMethodsApplied: TrackPaymentMethodsAppliedEventUseCase
    val trackPaymentMethodsClosed: TrackPaymentMethodsClosedEventUseCase
    val trackPaymentMethodsSettingsApplied: TrackPaymentMethodsSettingsAppliedUseCase
    /**
     * AirlinesFragment queries this with the text from its search field.
     */
    val airlinesInteractor: AirlinesInteractor

    /** The language selector's dependencies, going back through [router]. */
    fun languageSelectorDependencies(router: LanguageSelectorRouter): LanguageSelectorDependencies
}
