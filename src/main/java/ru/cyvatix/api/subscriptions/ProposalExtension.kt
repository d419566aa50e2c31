/*
 * Turns a ticket subscription into a legacy Proposal. Each subscription segment becomes a
 * ProposalSegment whose flights come from TicketSubscriptionSegmentDtoMapper. The subscription's
 * price goes into a single placeholder offer, and the validating carrier is copied across.
 */
package ru.cyvatix.api.subscriptions

import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Offer
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Proposal
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.ProposalBaggageInfo
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.ProposalSegment
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionApiDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.mapper.TicketSubscriptionSegmentDtoMapper

fun TicketSubscriptionApiDto.generateProposal(): Proposal {
    return Proposal().also { proposal ->
        proposal.segments = segments.map {
            ProposalSegment().apply { flights = TicketSubscriptionSegmentDtoMapper.to(it) }
        }

        // A missing price becomes 0, so the offer map always holds exactly one gate with one
        // offer.
        proposal.pureOffers = createFakeOffers(price?.value ?: 0L)
        // Both fields point to the same map instance, so a change made through one shows in the
        // other.
        proposal.offers = proposal.pureOffers
        proposal.validatingCarrier = validatingCarrier
    }
}

// A single placeholder offer under a fake gate, carrying only the subscription's price
private fun createFakeOffers(price: Long): LinkedHashMap<String, LinkedHashMap<String, Offer>> =
    linkedMapOf("fake_gate" to linkedMapOf("fake_fare_code" to createFakeOffer(price)))

private fun createFakeOffer(price: Long): Offer {
    return Offer().also {
        it.unifiedPrice = price
        it.url = 1488
        // Baggage info is a non-null object with both values null rather than left unset.
        it.baggageInfo = ProposalBaggageInfo(null, null)
        it.fake = true
    }
}
