package cyvatix.library.dependencies

/**
 * Marker of a set of dependencies that a [DependenciesProvider] holds and finds.
 */
interface Dependencies
