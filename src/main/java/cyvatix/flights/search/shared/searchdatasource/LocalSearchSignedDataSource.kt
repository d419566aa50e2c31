/*
 * Keeps one BehaviorSubject per search sign, so the latest value for a sign can be read at once or
 * observed as a stream. Both set and observe create the subject on first use, so either call may
 * come first.
 */
package cyvatix.flights.search.shared.searchdatasource

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal open class LocalSearchSignedDataSource<T : Any> {

    private val storage: MutableMap<SearchSign, BehaviorSubject<T>> by lazy {
        mutableMapOf<SearchSign, BehaviorSubject<T>>()
    }

    open fun set(
        sign: SearchSign,
        value: T,
    ) {
        storage.getOrPut(sign) {
            BehaviorSubject.create()
        }.onNext(value)
    }

    /**
     * Throws IllegalStateException for a sign never set or already recycled, and also when only
     * observe has created its subject.
     */
    open fun get(sign: SearchSign): T {
        return checkNotNull(getOrNull(sign)) {
            "Can't find value for sign $sign"
        }
    }

    open fun getOrNull(sign: SearchSign): T? {
        // Null both for an unknown sign and for a subject that has no value yet.
        return storage[sign]?.value
    }

    open fun observe(sign: SearchSign): Observable<T> {
        // An unknown sign gets its subject now, so the observer receives the later set.
        return storage.getOrPut(sign) { BehaviorSubject.create() }.hide()
    }

    open fun recycle(sign: SearchSign) {
        // Completing before removal ends current observers' streams, and a later set or observe
        // starts a fresh subject.
        storage[sign]?.onComplete()
        storage.remove(sign)
    }

    fun recycleAll() {
        storage.forEach { it.value.onComplete() }
        storage.clear()
    }
}
