/*
 * An entry of a result chunk's agents list. Label maps string keys to localizable names, and
 * mobileType and airlineIATAs default to null.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.response

import cyvatix.context.flights.general.shared.engine.impl.service.model.LocalizableContextStringDto

data class AgentInfoDto(
    val id: Int,
    val label: Map<String, LocalizableContextStringDto>,
    val paymentMethods: List<String>,
    val mobileVersion: Boolean,
    val hideProposals: Boolean,
    val assisted: Boolean,
    val mobileType: String? = null,
    val airlineIATAs: List<String>? = null,
)
