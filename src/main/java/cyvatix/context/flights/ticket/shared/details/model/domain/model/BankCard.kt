/*
 * Bank card kinds an offer can accept; type is the string the ticket service's mapper matches
 * cards by.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

enum class BankCard(val type: String) {
    RU_CARD("ru_card"),
    RU_MIR("ru_mir"),
    WW_CARD("ww_card"),
}
