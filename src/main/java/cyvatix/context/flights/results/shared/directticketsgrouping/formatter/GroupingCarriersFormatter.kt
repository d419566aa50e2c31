/*
 * Renders carriers as display text, joining each default name with joinToString's default ", "
 * separator.
 */
package cyvatix.context.flights.results.shared.directticketsgrouping.formatter

import cyvatix.context.flights.general.shared.engine.model.Carrier

class GroupingCarriersFormatter {

    fun format(carriers: Collection<Carrier>): String {
        return carriers.joinToString { format(it) }
    }

    fun format(carrier: Carrier): String {
        // Missing names yield empty strings.
        return carrier.name.default.orEmpty()
    }
}
