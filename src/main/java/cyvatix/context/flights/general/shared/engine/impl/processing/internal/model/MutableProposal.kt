/*
 * Holds one gate's offer for a ticket as a data class implementing Proposal. It carries prices,
 * terms keyed by flight signature, per-transfer terms, badges and tags.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.model

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.BankCard
import cyvatix.context.flights.general.shared.engine.model.Cashback
import cyvatix.context.flights.general.shared.engine.model.FlightTerm
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.TransferTerm
import cyvatix.context.flights.general.shared.engine.model.ads.AdLabel
import cyvatix.context.flights.general.shared.engine.model.tags.ProposalTag
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.modelids.ProposalId
import cyvatix.shared.price.Price

/**
 * badges is the only var, so post-processing can change badges without copying the proposal; every
 * other property is fixed at construction.
 */
internal data class MutableProposal(
    override val id: ProposalId,
    override val gateId: GateId,
    override val originPrice: Price,
    override val pricePerPerson: Price,
    override val unifiedPrice: Price,
    override val cashback: Cashback?,
    override val flightTerms: Map<FlightSign, FlightTerm>,
    override val transferTerms: List<List<TransferTerm>>,
    override val weight: Int,
    override val fromMainAirline: Boolean,
    override var badges: List<Badge>,
    override val tags: List<ProposalTag>,
    override val bankCards: List<BankCard>?,
    override val adLabel: AdLabel?,
    override val notices: List<String>?,
) : Proposal {

    companion object {
        /**
         * An unchecked cast: only proposals built as MutableProposal pass, and any other Proposal
         * throws ClassCastException.
         */
        fun Proposal.mutate(): MutableProposal = this as MutableProposal
    }
}
