/*
 * Orders proposals so that those of downgraded gates sort after the rest.
 */
package cyvatix.flights.search.gatesdowngrade.v2.comparator

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.flights.search.gatesdowngrade.v2.model.DowngradeOptions

/**
 * Puts proposals of the downgraded gates after the others.
 */
class GatesDowngradeProposalComparator(
    private val options: DowngradeOptions,
) : Comparator<Proposal> {

    /**
     * false sorts before true, so a proposal whose gate is listed compares greater; two listed, or
     * two unlisted, proposals tie at 0.
     */
    override fun compare(first: Proposal, second: Proposal): Int =
        compareValues(first.gateId in options.gatesIds, second.gateId in options.gatesIds)
}
