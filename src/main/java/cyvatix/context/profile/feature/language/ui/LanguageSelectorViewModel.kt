/*
 * Holds the language screen state and turns actions from the screen into locale changes, search
 * updates and navigation back. The state is built once at construction from the current locale and
 * the available locales with their names, and afterwards only its search text changes.
 */
package cyvatix.context.profile.feature.language.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cyvatix.context.profile.shared.settings.domain.usecase.ActualizeRemoteNotificationLanguageUseCase
import cyvatix.shared.locale.domain.entity.Locale
import cyvatix.shared.locale.domain.usecase.GetAvailableLocalesUseCase
import cyvatix.shared.locale.domain.usecase.GetCurrentLocaleUseCase
import cyvatix.shared.locale.domain.usecase.GetLocaleNameUseCase
import cyvatix.shared.locale.domain.usecase.SetLocaleUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LanguageSelectorViewModel(
    private val actualizeRemoteNotificationLanguage: ActualizeRemoteNotificationLanguageUseCase,
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val getAvailableLocales: GetAvailableLocalesUseCase,
    private val getLocaleName: GetLocaleNameUseCase,
    private val setLocale: SetLocaleUseCase,
    private val router: LanguageSelectorRouter,
) : ViewModel() {

    /**
     * Built from constructor dependencies during construction, so the locale list and the names
     * are not reloaded afterwards.
     */
    private val _state: MutableStateFlow<LanguageSelectorScreenState> = MutableStateFlow(getInitialState())
    internal val state: StateFlow<LanguageSelectorScreenState> = _state.asStateFlow()

    private fun getInitialState(): LanguageSelectorScreenState {
        return LanguageSelectorScreenState(
            searchInput = "",
            currentLocale = getCurrentLocale(),
            languages = getAvailableLocales().map { locale ->
                LanguageSelectorScreenState.LanguageInfo(
                    locale = locale,
                    name = getLocaleName(locale),
                )
            },
        )
    }

    fun handleAction(action: LanguageSelectorAction) {
        when (action) {
            LanguageSelectorAction.BackClicked -> router.back()

            is LanguageSelectorAction.LanguageClicked -> {
                handleLanguageClicked(action.locale)
            }

            is LanguageSelectorAction.SearchInputChanged -> {
                handleSearchInputChanged(action.input)
            }
        }
    }

    private fun handleLanguageClicked(locale: Locale) {
        // Runs the steps in order in one coroutine, so navigation back waits for both calls to
        // return and is skipped if either throws.
        viewModelScope.launch {
            setLocale(locale)
            actualizeRemoteNotificationLanguage()
            router.back()
        }
    }

    private fun handleSearchInputChanged(input: String) {
        // Only the search text changes; the fragment does the filtering when it binds the new
        // state.
        _state.update { oldState -> oldState.copy(searchInput = input) }
    }

    /**
     * Obtained from the screen's component, which supplies the use cases and the router, so the
     * fragment calls create() with no arguments.
     */
    fun interface Factory {
        fun create(): LanguageSelectorViewModel
    }
}
