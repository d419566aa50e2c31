/*
 * Wraps a cause as a processing failure.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.exception

class ProcessingException(cause: Throwable) : Exception(cause)
