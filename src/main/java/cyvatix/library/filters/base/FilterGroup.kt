/*
 * Combines child filters into one filter. Checks, snapshots, restores and resets all fan out to
 * every child, and the group's observable merges the children's changes into emissions of the
 * group.
 */
package cyvatix.library.filters.base

import io.reactivex.Observable

/**
 * Lets an item through when every child filter does; enabled while any child is active.
 */
open class FilterGroup<T, C : Filter<T>>(
    id: String,
    val childFilters: List<C>,
) : Filter<T>(id) {

    override val isEnabled: Boolean get() = childFilters.any { it.isActive }

    override fun isPassed(item: T): Boolean = childFilters.all { it.isPassed(item) }

    /**
     * This uses isEnabled, not isActive, so an on-by-default child that is still on counts here
     * even though it is inactive.
     */
    fun enabledFilters(): List<C> = childFilters.filter { it.isEnabled }

    /**
     * The child snapshots merge into one map; if two children share a key, the later child's value
     * wins.
     */
    override fun takeSnapshot(): Map<String, Any> =
        childFilters.fold(emptyMap()) { snapshot, child -> snapshot + child.takeSnapshot() }

    override fun canBeRestoredFromSnapshot(snapshot: Map<String, Any>): Boolean =
        childFilters.all { it.canBeRestoredFromSnapshot(snapshot) }

    override fun restoreStateFromSnapshot(snapshot: Map<String, Any>) =
        childFilters.forEach { it.restoreStateFromSnapshot(snapshot) }

    override fun reset() = childFilters.forEach { it.reset() }

    /**
     * Each child's first emission is skipped, so a new subscriber gets the group once, from
     * startWith, rather than once more per child.
     */
    override fun observe(): Observable<out FilterGroup<T, C>> =
        Observable.merge(childFilters.map { it.observe().skip(1) }).map { this }.startWith(this)

    override fun flatten(): List<Filter<*>> = listOf(this) + childFilters.flatMap { it.flatten() }
}
