/*
 * Kind of a proposal's informer message: plain information or a warning.
 */
package cyvatix.context.flights.ticket.shared.service.domain.model

enum class NoticeType {
    INFO,
    WARNING,
}
