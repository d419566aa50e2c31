/*
 * Wraps only a list of transfer tags and carries nothing else.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag

data class TransferTerm(val tags: List<TransferTag>)
