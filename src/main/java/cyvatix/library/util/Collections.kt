/*
 * Collection helpers for nulls; filterNotNullValues drops null-valued entries, then casts the map.
 */
package cyvatix.library.util

fun <T> MutableCollection<T>.addNotNull(element: T?) {
    if (element != null) add(element)
}

fun Collection<*>?.isNotNullNorEmpty(): Boolean = !isNullOrEmpty()

@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>
