/*
 * Wraps a cause as a merging failure.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.exception

class MergingException(cause: Throwable) : Exception(cause)
