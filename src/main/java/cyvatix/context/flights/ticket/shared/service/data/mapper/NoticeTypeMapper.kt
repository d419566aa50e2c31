package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.ticket.shared.service.domain.model.NoticeType

object NoticeTypeMapper {
    /**
     * Matches names ignoring case; a null or unmatched string gives null.
     */
    fun NoticeType(type: String?): NoticeType? = NoticeType.values().find { it.name.equals(type, ignoreCase = true) }
}
