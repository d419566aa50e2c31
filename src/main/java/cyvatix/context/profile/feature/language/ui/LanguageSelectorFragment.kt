/*
 * Shows the list of selectable languages and sends clicks and back presses to the view model as
 * actions. A Dagger component, built from the enclosing dependencies, supplies the view model
 * factory and is also exposed through this fragment's own provider. For each state, the list is
 * filtered by the search text and pushed to a Groupie adapter, and the entry whose locale equals
 * the current locale is marked selected.
 */
package cyvatix.context.profile.feature.language.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import cyvatix.common.ui.R
import cyvatix.common.ui.recycler.decoration.DividerItemDecoration
import cyvatix.common.ui.util.launchWhenStarted
import cyvatix.context.profile.feature.language.R as LanguageR
import cyvatix.context.profile.feature.language.databinding.FragmentLanguageSelectorBinding
import cyvatix.context.profile.feature.language.di.DaggerLanguageSelectorComponent
import cyvatix.context.profile.feature.language.di.LanguageSelectorComponent
import cyvatix.context.profile.feature.language.di.LanguageSelectorDependencies
import cyvatix.library.android.dispatcher.addBackPressedDispatcher
import cyvatix.library.android.viewmodel.viewModelInstance
import cyvatix.library.dependencies.DependenciesProvider
import cyvatix.library.dependencies.HasDependenciesProvider
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.library.dependencies.dependenciesProviderInstance
import cyvatix.library.nonconfiguration.nonConfigurationInstance
import cyvatix.library.viewbinding.viewBinding

import com.xwray.groupie.GroupieAdapter

import kotlinx.coroutines.flow.onEach

class LanguageSelectorFragment :
    Fragment(LanguageR.layout.fragment_language_selector),
    HasDependenciesProvider {

    /**
     * Registers the component here so code that looks up dependencies through this fragment can
     * find it; reading it here forces the component to be built.
     */
    override val dependenciesProvider: DependenciesProvider by dependenciesProviderInstance {
        add(component)
    }

    /**
     * The cast hides the overriding property, so the call resolves to the imported extension
     * instead; reading this fragment's own provider here would need this same component and loop.
     */
    private val component: LanguageSelectorComponent by nonConfigurationInstance {
        // Dependencies come from the enclosing provider, not from this fragment's own one
        DaggerLanguageSelectorComponent
            .factory()
            .create((this as Fragment).dependenciesProvider.find(LanguageSelectorDependencies::class))
    }

    private val viewModel: LanguageSelectorViewModel by viewModelInstance {
        component.languageSelectorViewModelFactory.create()
    }

    private val binding: FragmentLanguageSelectorBinding by viewBinding(FragmentLanguageSelectorBinding::bind)

    /**
     * The fragment holds the adapter rather than the view, so the same adapter and its items are
     * attached to each new RecyclerView created in onViewCreated.
     */
    private val contentAdapter: GroupieAdapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System Back goes to the view model like the toolbar arrow.
        addBackPressedDispatcher { viewModel.handleAction(LanguageSelectorAction.BackClicked) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.handleAction(LanguageSelectorAction.BackClicked)
        }

        // Decorations run in the order they are added, so the background decoration is applied
        // before the divider decoration.
        binding.recyclerView.apply {
            addItemDecoration(
                LanguageBackgroundItemDecoration(
                    context = context,
                ),
            )
            addItemDecoration(
                DividerItemDecoration(
                    context = context,
                    startSpace = resources.getDimensionPixelOffset(R.dimen.indent_m),
                ),
            )

            adapter = contentAdapter
        }

        // Collection is bound to the view lifecycle owner, so it follows the current view rather
        // than the fragment instance.
        viewModel.state
            .onEach { state -> bind(state) }
            .launchWhenStarted(viewLifecycleOwner)
    }

    private fun bind(state: LanguageSelectorScreenState) {
        val selectedLocale = state.currentLocale

        // Groupie's updateAsync diffs the new item list against the current one off the main
        // thread, then applies the changes.
        contentAdapter.updateAsync(
            state.selectDisplayedLanguages()
                .map { languageInfo ->
                    LanguageItem(
                        languageInfo = languageInfo,
                        onLanguageClicked = { viewModel.handleAction(LanguageSelectorAction.LanguageClicked(it)) },
                        isSelected = languageInfo.locale == selectedLocale,
                    )
                },
        )
    }

    private fun LanguageSelectorScreenState.selectDisplayedLanguages(): List<LanguageSelectorScreenState.LanguageInfo> {
        return languages.searchLanguages(
            input = searchInput,
        )
    }

    private fun List<LanguageSelectorScreenState.LanguageInfo>.searchLanguages(
        input: String,
    ): List<LanguageSelectorScreenState.LanguageInfo> {
        // An empty search shows every language; otherwise a language matches when its code or
        // display name contains the input, ignoring case, so "en" keeps a code of "en" and also a
        // name like "French".
        return if (input.isEmpty()) {
            this
        } else {
            filter { languageInfo ->
                languageInfo.locale.language.code.contains(input, ignoreCase = true) ||
                    languageInfo.name.contains(input, ignoreCase = true)
            }
        }
    }
}
