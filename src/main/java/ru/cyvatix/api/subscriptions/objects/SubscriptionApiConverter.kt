/*
 * Builds legacy v1 SearchParams from price-alert subscription DTOs. Each public DTO overload reads
 * passengers and trip class from its model and hands off to the segment-list overload. That
 * overload maps each segment through PriceAlertSegmentDtoMapper, then toV1, and marks the search
 * as coming from subscriptions. The currency is supplied by the caller, not taken from the DTO.
 */
package ru.cyvatix.api.subscriptions.objects

import cyvatix.context.subscriptions.shared.legacyv1.migration.toV1
import cyvatix.context.subscriptions.shared.legacyv1.model.params.Passengers
import cyvatix.context.subscriptions.shared.legacyv1.model.params.SearchParams
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.ExtendedDirectionSubscriptionDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.PriceAlertSegmentDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionApiDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.mapper.PriceAlertSegmentDtoMapper
import cyvatix.context.flights.general.shared.engine.model.SearchSource

object SubscriptionApiConverter {
    fun getSearchParams(model: ExtendedDirectionSubscriptionDto, currency: String): SearchParams {
        return getSearchParams(model.segments, getPassengers(model), model.tripClass, currency)
    }

    fun getSearchParams(model: TicketSubscriptionApiDto, currency: String): SearchParams {
        // Searches on directionSegments, not on the segments that generateProposal turns into
        // flights.
        return getSearchParams(model.directionSegments, getPassengers(model), model.tripClass, currency)
    }

    fun getSearchParams(
        segments: List<PriceAlertSegmentDto>,
        passengers: Passengers,
        tripClass: String,
        currency: String
    ): SearchParams {
        // Both maps keep the segments in their given order, so the v1 segments match the DTO list
        // one to one.
        return SearchParams.Builder()
            .segments(segments.map(PriceAlertSegmentDtoMapper.Companion::to).map { it.toV1() })
            .passengers(passengers)
            .tripClass(tripClass)
            .currency(currency)
            .source(SearchSource.Subscriptions.searchParamsSource)
            .build()
    }

    /**
     * Passengers takes adults, children and infants in that order, and both private overloads pass
     * the same three fields through unchanged.
     */
    private fun getPassengers(model: ExtendedDirectionSubscriptionDto): Passengers {
        return Passengers(
            model.adults,
            model.children,
            model.infants
        )
    }

    private fun getPassengers(model: TicketSubscriptionApiDto): Passengers {
        return Passengers(
            model.adults,
            model.children,
            model.infants
        )
    }
}
