package cyvatix.context.flights.results.shared.brandticket.repository

import io.reactivex.Completable

/**
 * Reports an ad impression by requesting the campaign's tracking pixel.
 */
interface PixelUrlRepository {
    /**
     * Whether the pixel request completes or fails is reported through the returned Completable.
     */
    fun track(url: String): Completable
}
