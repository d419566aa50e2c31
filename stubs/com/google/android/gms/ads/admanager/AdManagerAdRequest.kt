// Stands in for Google Ad Manager's ad request (com.google.android.gms.ads.admanager, not served
// here): a plain request with no targeting.
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor() {

    class Builder {
        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}
