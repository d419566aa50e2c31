/*
 * Keeps registered Dependencies instances and looks them up by type, falling back through a chain
 * of parent providers. find() checks this provider's own list and then each parent in turn. Within
 * one provider, get() scans entries newest first and returns the first one whose registered class
 * is the requested type or a subtype of it. If no provider in the chain has a match, find() fails
 * with a message naming the owner of every provider it checked.
 */
package cyvatix.library.dependencies

import java.util.LinkedList
import kotlin.reflect.KClass

/**
 * Holds links to instances of [Dependencies].
 */
class DependenciesProvider(
    val owner: KClass<*>,
    val parent: DependenciesProvider? = null,
) {
    /**
     * Topmost provider in the parent chain, or this provider if it has no parent.
     */
    val root: DependenciesProvider by lazy {
        // The walk starts at the parent and climbs until it reaches a provider with no parent;
        // when this provider has no parent at all, the elvis falls back to this.
        var root = this.parent
        while (root?.parent != null) {
            root = root.parent
        }
        root ?: this
    }

    /**
     * Duplicate entries are allowed; because get() reads newest first, a later registration of a
     * matching type shadows earlier ones without removing them.
     */
    private val dependenciesList =
        LinkedList<Pair<KClass<out Dependencies>, Lazy<Dependencies>>>()

    fun <T : Dependencies> add(dependencies: T) {
        // lazyOf yields an already initialised Lazy, so the key becomes the instance's runtime
        // class rather than the static type T.
        val lazy = lazyOf(dependencies)

        @Suppress("UNCHECKED_CAST")
        add(lazy.value::class as KClass<T>, lazy)
    }

    fun <T : Dependencies> add(type: KClass<T>, dependencies: Lazy<T>) {
        dependenciesList.add(type to dependencies)
    }

    fun <T : Dependencies> remove(dependencies: T): Boolean {
        // An entry is dropped only if its Lazy is initialised, its value equals the argument and
        // its key is the argument's runtime class or a subtype; every match is removed, and
        // uninitialised entries are never forced or removed.
        return dependenciesList.removeIf { (key, value) ->
            dependencies::class.java.isAssignableFrom(key.java) &&
                    value.isInitialized() && dependencies == value.value
        }
    }

    fun <T : Dependencies> find(type: KClass<out T>): T {
        // The generic bound is not enforced at runtime, so an unchecked KClass could reach this
        // point; this check rejects it with an IllegalStateException.
        check(Dependencies::class.java.isAssignableFrom(type.java)) {
            "$type should extend the interface [Dependencies]"
        }

        // The owners of the providers searched, in order. For example, a search from owner A up to
        // parent B gives "X not found in graph: A → B dependencies providers."
        val graph = mutableListOf<KClass<*>>()

        var provider: DependenciesProvider? = this

        while (provider != null) {
            val dependencies = provider.get(type)

            if (dependencies != null) {
                return dependencies.value
            } else {
                graph.add(provider.owner)
            }

            provider = provider.parent
        }

        return notFound(type, graph)
    }

    private fun notFound(type: KClass<out Dependencies>, graph: List<KClass<*>>): Nothing {
        error("${type.java.name} not found ${graphToString(graph, singularPostfix = " dependencies provider", pluralPostfix = " dependencies providers")}.")
    }

    /**
     * Get [Lazy] instance of particular [Dependencies].
     *
     * @return null if particular dependencies not found.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Dependencies> get(type: KClass<out T>): Lazy<T>? =
        dependenciesList
            .asReversed() // Most recently added dependencies first.
            .asSequence()
            .filter(DependenciesFilter(type))
            .map(DependenciesMapper)
            .firstOrNull() as Lazy<T>?
}

/**
 * Uses an assignability test, not equality, so asking for an interface returns the newest
 * registered implementation of it.
 */
private class DependenciesFilter<T : Dependencies>(
    val type: KClass<out T>,
) : (Pair<KClass<out Dependencies>, Lazy<Dependencies>>) -> Boolean {
    override fun invoke(pair: Pair<KClass<out Dependencies>, Lazy<Dependencies>>): Boolean =
        type.java.isAssignableFrom(pair.first.java)
}

private object DependenciesMapper :
    (Pair<KClass<out Dependencies>, Lazy<Dependencies>>) -> Lazy<Dependencies>? {
    override fun invoke(pair: Pair<KClass<out Dependencies>, Lazy<Dependencies>>): Lazy<Dependencies> =
        pair.second
}
