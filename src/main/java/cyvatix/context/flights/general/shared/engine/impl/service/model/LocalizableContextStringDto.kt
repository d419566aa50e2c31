/*
 * Holds a default text, which may be null, plus four optional variants in from, lookAt, to and
 * where, each defaulting to null.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model

data class LocalizableContextStringDto(
    val default: String?,
    val from: String? = null,
    val lookAt: String? = null,
    val to: String? = null,
    val where: String? = null,
)
