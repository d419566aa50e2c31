/*
 * Holds typed references to the metropolitan switch view's progress bar, two groups and two text
 * views, looked up once in bind.
 */
package cyvatix.context.flights.results.shared.metropolitan.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cyvatix.context.flights.results.shared.metropolitan.R

/**
 * The constructor is private, so instances come only from bind.
 */
class ViewMetropolitanSwitchModeBinding private constructor(
    private val rootView: View,
    val progressBar: ProgressBar,
    val groupBack: View,
    val groupAll: View,
    val tvIatas: TextView,
    val tvNearestAirportsDescription: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws IllegalArgumentException for a missing id, so a layout lacking
         * any of these five views fails here.
         */
        @JvmStatic
        fun bind(view: View) = ViewMetropolitanSwitchModeBinding(
            view,
            view.requireViewById(R.id.progressBar),
            view.requireViewById(R.id.groupBack),
            view.requireViewById(R.id.groupAll),
            view.requireViewById(R.id.tvIatas),
            view.requireViewById(R.id.tvNearestAirportsDescription),
        )
    }
}
