// Stands in for the ad servers' tracking pixels: writes each pixel request's url to the log instead
// of requesting it.
package cyvatix.context.flights.results.shared.brandticket.repository

import android.util.Log
import io.reactivex.Completable

class LogPixelUrlRepository : PixelUrlRepository {

    override fun track(url: String): Completable = Completable.fromAction { Log.i(TAG, url) }

    private companion object {
        const val TAG = "Pixel"
    }
}
