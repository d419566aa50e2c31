/*
 * One offer for a ticket, carrying three separate prices, of which only pricePerPerson may be
 * null. flightTerms is keyed by int, and each transferTerms entry may itself be null. Cashback,
 * badges, tags, acceptedCards and adLabel default to null.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

data class ProposalDto(
    val id: String,
    val agentId: Int,
    val price: PriceDto,
    val pricePerPerson: PriceDto?,
    val unifiedPrice: PriceDto,
    val cashback: PriceDto? = null,
    val flightTerms: Map<Int, FlightTermDto>,
    val transferTerms: List<List<TransferTermDto>?>,
    val weight: Int,
    val fromMainAirline: Boolean,
    val badges: List<BadgeDto>? = null,
    val tags: List<String>? = null,
    val acceptedCards: List<AcceptedCardDto>? = null,
    val adLabel: AdLabelDto? = null,
)
