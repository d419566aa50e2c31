/*
 * A proposal filter that looks through every transfer term of the proposal, across all of its
 * nested lists, for the virtual-interline tag.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams

/**
 * Enabled, drops proposals with a virtual-interline transfer.
 */
class VirtualInterlineFilter : SerializableFilterWithoutParams<Proposal>("virtual_interline", default = false) {

    /**
     * A proposal with no transfer terms has none to match, so it passes.
     */
    override fun isPassed(item: Proposal): Boolean =
        !isEnabled || item.transferTerms.flatten().none { TransferTag.VirtualInterline in it.tags }
}
