// Stands in for the sign-in service's login screen: signing in isn't available here, so the
// screen only says so; closing it reports to [requestKey] that nobody signed in.
package cyvatix.shared.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import daldedex.volspaschers.R

class SignInStandInFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { setText(R.string.sign_in_stand_in) })
            addView(Button(context).apply { setText(R.string.sign_in_stand_in_close); setOnClickListener { close() } })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = close()
        })
    }

    private fun close() {
        parentFragmentManager.setFragmentResult(requireArguments().getString(ARG_REQUEST_KEY)!!, bundleOf(RESULT_SIGNED_IN to false))
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val RESULT_SIGNED_IN = "signed_in"
        private const val ARG_REQUEST_KEY = "request_key"

        fun create(requestKey: String) = SignInStandInFragment().apply { arguments = bundleOf(ARG_REQUEST_KEY to requestKey) }
    }
}
