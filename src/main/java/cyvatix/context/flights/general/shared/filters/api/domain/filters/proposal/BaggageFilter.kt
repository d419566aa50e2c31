/*
 * A proposal filter on one flag of each proposal; HeadFilterMapper puts one instance, unchecked by
 * default, into every search's proposal filters.
 */
package cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.library.filters.serialization.base.SerializableFilterWithoutParams

/**
 * Enabled, keeps only proposals with baggage.
 */
class BaggageFilter : SerializableFilterWithoutParams<Proposal>("baggage", default = false) {

    override fun isPassed(item: Proposal): Boolean = !isEnabled || item.hasBaggage
}
