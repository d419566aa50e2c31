package cyvatix.context.flights.results.feature.results.presentation

import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins

/**
 * An error of the feature is not swallowed: it goes to RxJava's error handler (the app's crash
 * handler), and the effects stream ends.
 */
internal fun Observable<ResultsEffect>.failOnError(): Observable<ResultsEffect> =
    onErrorResumeNext { error: Throwable ->
        RxJavaPlugins.onError(error)
        // The stream completes instead of failing, so the subscriber's error callback is never
        // called.
        Observable.empty()
    }
