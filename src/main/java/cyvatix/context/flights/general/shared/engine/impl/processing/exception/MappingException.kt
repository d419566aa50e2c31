/*
 * Base mapping failure, built from either a message or a cause.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.exception

open class MappingException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
