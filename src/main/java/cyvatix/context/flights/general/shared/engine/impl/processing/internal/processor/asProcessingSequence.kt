/*
 * Starts a ProcessingSequence over this same list, without copying it.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor

internal fun <T> List<T>.asProcessingSequence(): ProcessingSequence<T> = ProcessingSequence(this)
