/*
 * Shows a city's travel restrictions in a scroll view built in code around a single padded text
 * view. create stores the city in the arguments, and onViewCreated reads it back and requests the
 * restrictions. On the main thread it sets an icon above the text according to the restricted flag
 * and fills the text with the bullet list. The subscription is held in restrictions and disposed
 * in onDestroyView, so no result reaches a destroyed view.
 */
package cyvatix.explore.feature.restrictiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cyvatix.explore.feature.restrictiondetails.item.RestrictionsBulletListCreator
import cyvatix.library.dependencies.dependenciesProvider
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A destination's travel restrictions: whether travel there is restricted, and the rules with their
 * bullets.
 */
class RestrictionDetailsFragment : Fragment() {

    private val dependencies by lazy { dependenciesProvider.find(RestrictionDetailsDependencies::class) }
    private var restrictions: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(inflater.context).apply {
            val padding = resources.getDimensionPixelSize(cyvatix.common.ui.R.dimen.indent_m)
            addView(TextView(context).apply { setPadding(padding, padding, padding, padding) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is the one onCreateView built, so its first and only child is the text view.
        val text = (view as ScrollView).getChildAt(0) as TextView
        // Requires the city argument that create sets; without it the !! throws.
        restrictions = dependencies.getTravelRestrictions(requireArguments().getString(CITY)!!)
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
            .subscribe({
                // The icon goes in the top slot, above the text.
                val icon = if (it.restricted) R.drawable.ic_travel_restrictions_restricted else R.drawable.ic_travel_restrictions_allowed
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0)
                text.text = RestrictionsBulletListCreator.create(it.text)
            }, {})
    }

    override fun onDestroyView() {
        restrictions?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val CITY = "city"

        fun create(city: String) = RestrictionDetailsFragment().apply { arguments = bundleOf(CITY to city) }
    }
}
