/*
 * Shows a string resource in a fragment whose layout root is a TextView. create stores the
 * resource id in the arguments, and onViewCreated reads it back.
 */
package com.travelpayouts.travel.sdk

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import daldedex.volspaschers.R

/**
 * A plain screen with the tab's title.
 */
class TitleFragment : Fragment(R.layout.fragment_title) {

    /**
     * Requires the arguments set by create; requireArguments throws when they are absent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as TextView).setText(requireArguments().getInt(ARG_TITLE))
    }

    companion object {
        private const val ARG_TITLE = "title"

        /**
         * Use this to build the fragment, so that ARG_TITLE is present.
         */
        fun create(title: Int) = TitleFragment().apply { arguments = bundleOf(ARG_TITLE to title) }
    }
}
