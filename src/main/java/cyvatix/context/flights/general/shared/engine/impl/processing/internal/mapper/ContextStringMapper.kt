/*
 * Picks one language's entry from a map of localized DTOs and copies its five forms into a
 * ContextString, writing a critical log when that language is absent.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.SearchApi
import cyvatix.context.flights.general.shared.engine.impl.processing.exception.MappingException
import cyvatix.context.flights.general.shared.engine.impl.service.model.LocalizableContextStringDto
import cyvatix.search.shared.logger.Logger
import cyvatix.search.shared.logger.LoggerApi
import cyvatix.shared.contextstring.ContextString

object ContextStringMapper {

    fun map(
        sign: String,
        dto: Map<String, LocalizableContextStringDto>,
        language: String,
    ): ContextString {
        // Missing locale is logged and the first available one is used instead
        val dto = dto[language] ?: run {
            val exception = MappingException("No locale for language $language. Available languages: ${dto.keys}")
            // The start params only enrich the log message, so any exception from fetching them is
            // swallowed and the fallback still proceeds.
            val params = try {
                SearchApi.get().searchRepository.getStartParams(sign).toString()
            } catch (e: Exception) {
                null
            }
            LoggerApi.get().logger.log(
                source = this::class,
                level = Logger.Level.CRITICAL,
                exception = exception,
                message = " params: $params"
            )
            // The fallback takes the map's first value in iteration order; on an empty map first()
            // throws NoSuchElementException after the log has already been written.
            dto.values.first()
        }
        return ContextString(
            default = dto.default,
            from = dto.from,
            lookAt = dto.lookAt,
            to = dto.to,
            where = dto.where
        )
    }
}
