/*
 * Dagger component for the language selector. It is created with a LanguageSelectorDependencies
 * instance and exposes a factory that builds LanguageSelectorViewModel from those dependencies.
 */
package cyvatix.context.profile.feature.language.di

import cyvatix.context.profile.feature.language.ui.LanguageSelectorViewModel
import cyvatix.library.dependencies.Dependencies
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides

@Component(modules = [LanguageSelectorComponent.ViewModelModule::class])
interface LanguageSelectorComponent : Dependencies {

    val languageSelectorViewModelFactory: LanguageSelectorViewModel.Factory

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance dependencies: LanguageSelectorDependencies): LanguageSelectorComponent
    }

    @Module
    object ViewModelModule {
        @Provides
        fun viewModelFactory(dependencies: LanguageSelectorDependencies) = LanguageSelectorViewModel.Factory {
            with(dependencies) {
                LanguageSelectorViewModel(
                    actualizeRemoteNotificationLanguage,
                    getCurrentLocale,
                    getAvailableLocales,
                    getLocaleName,
                    setLocale,
                    languageSelectorRouter,
                )
            }
        }
    }
}
