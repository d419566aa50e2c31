/*
 * Wraps a proposal tag string in a ProposalTag as is; blank tags are kept too.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.model.tags.ProposalTag

internal object ProposalTagMapper {
    fun map(tag: String): ProposalTag = ProposalTag(tag)
}
