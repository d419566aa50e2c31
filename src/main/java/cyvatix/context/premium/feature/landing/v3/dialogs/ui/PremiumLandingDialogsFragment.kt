/*
 * Shows one example dialog a page. The view model gets the dialogs, the id to start at and an
 * optional easter egg from the arguments, and takes back, left and right clicks as actions. The
 * fragment collects its state and renders the current page, a dialog as one DialogItem or the
 * easter egg as a title only.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import cyvatix.context.premium.feature.landing.v3.dialogs.R
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.item.DialogItem
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.DialogModel
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.EasterEggModel
import cyvatix.context.premium.shared.subscription.domain.entity.Dialog
import cyvatix.context.premium.shared.subscription.domain.entity.EasterEgg
import cyvatix.library.android.resource.get
import cyvatix.library.android.viewmodel.viewModelInstance
import cyvatix.library.dependencies.dependenciesProvider
import kotlinx.coroutines.launch

/**
 * The travel consultants' example dialogs, one a page, turned with the arrows.
 */
class PremiumLandingDialogsFragment : Fragment(R.layout.fragment_premium_landing_dialogs) {

    /**
     * Built from the arguments that create wrote; a missing dialog id or dialog list throws on the
     * !!.
     */
    private val viewModel by viewModelInstance {
        PremiumLandingDialogsViewModel(
            initialDialogId = requireArguments().getString(ARG_DIALOG_ID)!!,
            dialogs = requireArguments().getParcelableArrayList<Dialog>(ARG_DIALOGS)!!,
            easterEgg = requireArguments().getParcelable(ARG_EASTER_EGG),
            premiumLandingDialogsRouter = dependenciesProvider.find(PremiumLandingDialogsRouter::class),
        )
    }
    private val adapter = GroupieAdapter()
    /**
     * Passed to every DialogItem this fragment builds, so they share one pool of recycled views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.requireViewById<Toolbar>(R.id.premiumToolbar)
        toolbar.setNavigationOnClickListener { viewModel.handleAction(PremiumLandingDialogsViewAction.BackClicked) }
        view.requireViewById<View>(R.id.premiumDialogsLeft).setOnClickListener {
            viewModel.handleAction(PremiumLandingDialogsViewAction.LeftClicked)
        }
        view.requireViewById<View>(R.id.premiumDialogsRight).setOnClickListener {
            viewModel.handleAction(PremiumLandingDialogsViewAction.RightClicked)
        }
        view.requireViewById<RecyclerView>(R.id.premiumList).adapter = adapter
        // Collection lasts while the view exists and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // getOrNull turns an index outside the pages into null, which leaves toolbar and list
            // as they are.
            viewModel.state.collect { state ->
                when (val page = state.pages.getOrNull(state.currentPage)) {
                    is DialogModel -> {
                        toolbar.title = resources[page.title]
                        // The whole list is one item holding the dialog.
                        adapter.update(listOf(DialogItem(page, recycledViewPool)))
                    }
                    is EasterEggModel -> {
                        toolbar.title = resources[page.title]
                        // The easter egg page clears the list and shows only its title.
                        adapter.update(emptyList())
                    }
                    null -> Unit
                }
            }
        }
    }

    companion object {
        private const val ARG_DIALOG_ID = "dialog_id"
        private const val ARG_DIALOGS = "dialogs"
        private const val ARG_EASTER_EGG = "easter_egg"

        /**
         * Stores everything in the arguments, where the view model factory reads it back with the
         * same keys.
         */
        fun create(initialDialogId: String, dialogs: List<Dialog>, easterEgg: EasterEgg?) = PremiumLandingDialogsFragment().apply {
            arguments = bundleOf(ARG_DIALOG_ID to initialDialogId, ARG_DIALOGS to ArrayList(dialogs), ARG_EASTER_EGG to easterEgg)
        }
    }
}
