/*
 * Binds the five service entry views of the services group by id, so code reaches them as typed
 * fields.
 */
package cyvatix.explore.feature.autocomplete.service.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import cyvatix.explore.feature.autocomplete.service.AutocompleteServiceView
import daldedex.volspaschers.R

/**
 * The constructor is private, so bind is the only way to build one.
 */
class GroupAutocompleteServicesBinding private constructor(
    private val root: View,
    val multicityView: AutocompleteServiceView,
    val anywhereView: AutocompleteServiceView,
    val weekendsView: AutocompleteServiceView,
    val vsepokaView: AutocompleteServiceView,
    val eventsView: AutocompleteServiceView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Each requireViewById throws IllegalArgumentException when no view has that id, so a
         * layout missing any of the five fails here at bind time.
         */
        fun bind(view: View) = GroupAutocompleteServicesBinding(
            view,
            view.requireViewById(R.id.multicityView),
            view.requireViewById(R.id.anywhereView),
            view.requireViewById(R.id.weekendsView),
            view.requireViewById(R.id.vsepokaView),
            view.requireViewById(R.id.eventsView),
        )
    }
}
