/*
 * The modes in which direct tickets of a result are grouped.
 */
package cyvatix.context.flights.general.shared.directticketgrouping.domain.model

enum class DirectTicketsGroupingState {
    DISABLED,
    DIRECTS_ONLY,
    DIRECTS_WITH_CHEAPEST,
}
