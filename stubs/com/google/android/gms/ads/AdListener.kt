// Stands in for Google Mobile Ads' AdListener (com.google.android.gms.ads, not served here): told
// when a banner's ad has loaded.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() = Unit
}
