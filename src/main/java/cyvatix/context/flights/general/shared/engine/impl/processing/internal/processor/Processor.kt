package cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor

/**
 * One step of a [ProcessingSequence], run over all of its items at once.
 */
internal fun interface Processor<T> {
    /**
     * The list is read-only here, so a step can change only the items themselves.
     */
    fun process(items: List<T>)
}
