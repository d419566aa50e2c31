package cyvatix.library.filters.base

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A filter of items [T] whose state the user changes. [isActive] is true while it lets fewer items
 * through than after [reset]; [observe] emits the filter at once and on each change of it or of a
 * filter under it. A snapshot maps state keys, named after the filter ids, to their values.
 */
abstract class Filter<T>(val id: String) {

    enum class State {
        AVAILABLE,
        UNAVAILABLE,
    }

    /**
     * Hot subject: subscribers get only changes made after they subscribe.
     */
    private val changes = PublishSubject.create<Unit>()

    open val state: State get() = State.AVAILABLE

    abstract val isEnabled: Boolean

    /**
     * Active exactly when enabled, unless overridden.
     */
    open val isActive: Boolean get() = isEnabled

    abstract fun isPassed(item: T): Boolean

    abstract fun takeSnapshot(): Map<String, Any>

    abstract fun canBeRestoredFromSnapshot(snapshot: Map<String, Any>): Boolean

    abstract fun restoreStateFromSnapshot(snapshot: Map<String, Any>)

    abstract fun reset()

    /**
     * startWith gives a new observer the current filter at once.
     */
    open fun observe(): Observable<out Filter<T>> = changes.map { this }.startWith(this)

    /**
     * This filter and every filter under it.
     */
    open fun flatten(): List<Filter<*>> = listOf(this)

    /**
     * Call after each state change, or observers of the filter and its groups miss it.
     */
    protected fun notifyChanged() = changes.onNext(Unit)
}
