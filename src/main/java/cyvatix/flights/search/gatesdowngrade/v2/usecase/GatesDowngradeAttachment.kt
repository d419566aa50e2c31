package cyvatix.flights.search.gatesdowngrade.v2.usecase

import ru.cyvatix.abtests.AbTest

/**
 * Remote-config attachment of the gates downgrade: "gatesId" (a JSON array of gate ids) and
 * "isSortTicketsConsideringDowngrade"; empty by default, so no downgrade.
 */
object GatesDowngradeAttachment : AbTest<Map<String, String>> {
    override val defaultState: Map<String, String> = emptyMap()
}
