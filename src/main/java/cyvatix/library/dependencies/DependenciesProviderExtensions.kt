package cyvatix.library.dependencies

import androidx.fragment.app.Fragment

/**
 * Looks up by the reified type's class.
 */
inline fun <reified T : Dependencies> DependenciesProvider.find(): T = find(T::class)

/**
 * The fragment's own provider, created on first use under the provider that encloses the fragment.
 */
fun Fragment.dependenciesProviderInstance(
    block: DependenciesProvider.() -> Unit,
): Lazy<DependenciesProvider> = lazy {
    // Built on first read, so the parent provider is looked up only then.
    DependenciesProvider(owner = this::class, parent = dependenciesProvider).apply(block)
}
