/*
 * Lists what the language selector needs from its host: locale use cases, the
 * ActualizeRemoteNotificationLanguage use case and the router. The component binds an
 * implementation of this interface, and its ViewModel module reads each property to build the
 * ViewModel.
 */
package cyvatix.context.profile.feature.language.di

import cyvatix.context.profile.feature.language.ui.LanguageSelectorRouter
import cyvatix.context.profile.shared.settings.domain.usecase.ActualizeRemoteNotificationLanguageUseCase
import cyvatix.library.dependencies.Dependencies
import cyvatix.shared.locale.domain.usecase.GetAvailableLocalesUseCase
import cyvatix.shared.locale.domain.usecase.GetCurrentLocaleUseCase
import cyvatix.shared.locale.domain.usecase.GetLocaleNameUseCase
import cyvatix.shared.locale.domain.usecase.SetLocaleUseCase

interface LanguageSelectorDependencies : Dependencies {
    val actualizeRemoteNotificationLanguage: ActualizeRemoteNotificationLanguageUseCase
    val getCurrentLocale: GetCurrentLocaleUseCase
    val getAvailableLocales: GetAvailableLocalesUseCase
    val getLocaleName: GetLocaleNameUseCase
    val setLocale: SetLocaleUseCase
    val languageSelectorRouter: LanguageSelectorRouter
}
