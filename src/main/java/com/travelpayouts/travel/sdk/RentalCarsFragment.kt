/*
 * Shows a booking form URL, passed in the fragment's arguments, in a JavaScript-enabled WebView.
 */
package com.travelpayouts.travel.sdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * The rental cars booking form in a web view.
 */
class RentalCarsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            // Set before loadUrl, so scripts already run on the first page load.
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            // The URL comes only from arguments, which create sets. Android keeps those arguments
            // when it recreates the fragment. A fragment built without create throws here:
            // requireArguments throws when there are no arguments, and the !! throws when the key
            // is missing.
            loadUrl(requireArguments().getString(ARG_URL)!!)
        }

    companion object {
        private const val ARG_URL = "booking_form_url"

        fun create(bookingFormUrl: String) = RentalCarsFragment().apply { arguments = bundleOf(ARG_URL to bookingFormUrl) }
    }
}
