/*
 * One ticket as sent: signature, segments and proposals are required, and hashsum is a Long.
 * Rating, score, tags, badges and filteredBy default to null.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class TicketDto(
    val signature: String,
    val segments: List<SegmentDto>,
    val proposals: List<ProposalDto>,
    val hashsum: Long,
    val popularity: Double,
    val rating: Double? = null,
    val score: Double? = null,
    val tags: List<String>? = null,
    val badges: List<BadgeDto>? = null,
    val filteredBy: List<String>? = null,
)
