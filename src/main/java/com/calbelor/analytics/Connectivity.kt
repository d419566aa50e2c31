package com.calbelor.analytics

import android.content.Context
import android.net.ConnectivityManager

object Connectivity {

    /**
     * The active network's type as the system names it, lowercased ("wifi", "mobile"), or "none".
     */
    @Suppress("DEPRECATION")
    fun getNetwork(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, which gives "none". The system's
        // type name is lowercased so callers can compare plain strings.
        return manager.activeNetworkInfo?.typeName?.lowercase() ?: "none"
    }
}
