/*
 * Backs the App info tab: FAQ, support contacts, language, payment methods, airlines and sign-in
 * statistics. One SignInStandIn feeds the logged-in check and both login events. One
 * GuestiaProfileStandIn is used when payment methods are set and updated and when the notification
 * language is actualized. One CurrentLocaleRepository is read by the FAQ and current-locale use
 * cases and written by the language selector's setLocale. Each call to
 * languageSelectorDependencies builds a fresh object, but that object reuses these shared
 * instances.
 */
package com.travelpayouts.travel.sdk

import android.app.Application
import android.content.SharedPreferences
import cyvatix.context.profile.feature.faq.FaqTopicsStandIn
import cyvatix.context.profile.feature.faq.domain.usecase.GetFaqPopularTopicsUseCase
import cyvatix.context.profile.feature.language.di.LanguageSelectorDependencies
import cyvatix.context.profile.feature.language.ui.LanguageSelectorRouter
import cyvatix.context.profile.feature.paymentmethods.domain.usecase.TrackPaymentMethodsAppliedEventUseCase
import cyvatix.context.profile.feature.paymentmethods.domain.usecase.TrackPaymentMethodsClosedEventUseCase
import cyvatix.context.profile.shared.paymentmethods.domain.repository.PaymentMethodsRepository
import cyvatix.context.profile.shared.paymentmethods.domain.usecase.GetPaymentMethodsUseCase
import cyvatix.context.profile.shared.paymentmethods.domain.usecase.SetPaymentMethodsUseCase
import cyvatix.context.profile.shared.paymentmethods.domain.usecase.UpdatePaymentMethodsUseCase
import cyvatix.context.profile.shared.settings.domain.usecase.ActualizeRemoteNotificationLanguageUseCase
import cyvatix.context.profile.shared.statistics.domain.usecase.TrackLoginClosedEventUseCase
import cyvatix.context.profile.shared.statistics.domain.usecase.TrackLoginOpenedEventUseCase
import cyvatix.context.profile.shared.statistics.domain.usecase.TrackPaymentMethodsSettingsAppliedUseCase
import cyvatix.profile.home.ProfileDependencies
import cyvatix.profile.old.screen.airlines.interactor.AirlinesInteractor
import cyvatix.profile.old.support.ProfileSupportModel
import cyvatix.shared.auth.SignInStandIn
import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase
import cyvatix.shared.guestia.GuestiaProfileStandIn
import cyvatix.shared.locale.domain.repository.CurrentLocaleRepository
import cyvatix.shared.locale.domain.usecase.GetAvailableLocalesUseCase
import cyvatix.shared.locale.domain.usecase.GetCurrentLocaleUseCase
import cyvatix.shared.locale.domain.usecase.GetLocaleNameUseCase
import cyvatix.shared.locale.domain.usecase.SetLocaleUseCase
import cyvatix.shared.preferences.AppPreferences
import cyvatix.shared.statistics.api.StatisticsTracker
import cyvatix.shared.supportcontacts.domain.model.SupportContact
import daldedex.volspaschers.R
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository
import ru.cyvatix.shared.region.domain.usecase.GetUserRegionOrDefaultUseCase

/**
 * The App info tab's part of the object graph: support, language, payment methods on the guestia
 * profile stand-in, airlines and the sign-in statistics.
 */
class ProfileComposition(
    application: Application,
    preferences: SharedPreferences,
    appPreferences: AppPreferences,
    statisticsTracker: StatisticsTracker,
    flightSearch: FlightSearchComposition,
) : ProfileDependencies {

    /**
     * Declared first because four properties below take it: isUserLoggedIn, trackLoginOpened and
     * trackLoginClosed, which the two login events each receive twice.
     */
    private val signIn = SignInStandIn()
    /**
     * Public. In this class it is shared by setPaymentMethods, updatePaymentMethods and every
     * language selector's actualizeRemoteNotificationLanguage.
     */
    val guestiaProfile = GuestiaProfileStandIn(preferences)
    /**
     * Public. getCurrentLocale and getFaqPopularTopics read from this repository, and each
     * language selector's setLocale writes through it.
     */
    val currentLocaleRepository = CurrentLocaleRepository(appPreferences)
    private val getCurrentLocale = GetCurrentLocaleUseCase(currentLocaleRepository)
    /**
     * Shared by the get, set and update payment-methods use cases.
     */
    private val paymentMethodsRepository = PaymentMethodsRepository(preferences)
    private val getUserRegion = GetUserRegionOrDefaultUseCase()

    override val getFaqPopularTopics = GetFaqPopularTopicsUseCase(FaqTopicsStandIn(), currentLocaleRepository)
    override val isUserLoggedIn = IsUserLoggedInUseCase(signIn)
    override val profileSupportModel = ProfileSupportModel(listOf(SupportContact.EMAIL), recentUsedContactMethod = "")
    /**
     * The lambda runs only when the event is tracked, not during construction. It turns the given
     * search sign into its result's id value at that moment, so no search has to exist when this
     * class is built.
     */
    override val trackLoginOpened = TrackLoginOpenedEventUseCase(signIn, signIn, { flightSearch.getSearchResult(it).id.value }, statisticsTracker)
    override val trackLoginClosed = TrackLoginClosedEventUseCase(signIn, signIn, statisticsTracker)
    override val getPaymentMethods = GetPaymentMethodsUseCase(paymentMethodsRepository)
    override val setPaymentMethods = SetPaymentMethodsUseCase(paymentMethodsRepository, guestiaProfile)
    /**
     * Gets the getPaymentMethods and setPaymentMethods instances built just above. Those two must
     * stay declared before this line, because property initializers run in declaration order.
     */
    override val updatePaymentMethods = UpdatePaymentMethodsUseCase(getPaymentMethods, guestiaProfile, paymentMethodsRepository, setPaymentMethods)
    override val trackPaymentMethodsApplied = TrackPaymentMethodsAppliedEventUseCase(getUserRegion, statisticsTracker)
    override val trackPaymentMethodsClosed = TrackPaymentMethodsClosedEventUseCase(getUserRegion, statisticsTracker)
    override val trackPaymentMethodsSettingsApplied = TrackPaymentMethodsSettingsAppliedUseCase(statisticsTracker)
    /**
     * The airlines data is the raw resource read whole into a String during construction. The use
     * block closes the reader even if reading fails.
     */
    override val airlinesInteractor = AirlinesInteractor(
        AirlinesInfoRepository(application.resources.openRawResource(R.raw.airlines).reader().use { it.readText() }),
    )

    /**
     * Each call returns a new object with new locale use cases and the given router.
     * getCurrentLocale, guestiaProfile and currentLocaleRepository are the shared instances of
     * this class.
     */
    override fun languageSelectorDependencies(router: LanguageSelectorRouter) = object : LanguageSelectorDependencies {
        // The this@ProfileComposition qualifier is needed here. Inside the object, a bare
        // getCurrentLocale would name the object's own property, which is being initialized on
        // this line.
        override val getCurrentLocale = this@ProfileComposition.getCurrentLocale
        // Inside the object, getCurrentLocale now means the object's property from the line above.
        // That property holds the same instance as the class's one.
        override val actualizeRemoteNotificationLanguage = ActualizeRemoteNotificationLanguageUseCase(getCurrentLocale, guestiaProfile)
        override val getAvailableLocales = GetAvailableLocalesUseCase()
        override val getLocaleName = GetLocaleNameUseCase()
        override val setLocale = SetLocaleUseCase(currentLocaleRepository)
        override val languageSelectorRouter = router
    }
}
