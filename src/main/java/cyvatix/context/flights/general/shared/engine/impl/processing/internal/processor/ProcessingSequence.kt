package cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor

/**
 * Runs its processors over the items in the order they were added.
 */
internal class ProcessingSequence<T>(private val items: List<T>) {

    private val processors = mutableListOf<Processor<T>>()

    fun addProcessor(processor: Processor<T>): ProcessingSequence<T> = apply { processors += processor }

    /**
     * Each processor sees the whole list and finishes before the next one starts.
     */
    fun process() = processors.forEach { it.process(items) }
}
