/*
 * Checks how applied filters become a flat statistics map: the source goes under 0_service, and
 * each filter gets a key numbered from 1 in list order.
 */
package cyvatix.shared.uxfeedback.events.filter

import cyvatix.shared.uxfeedback.events.domain.model.FilterType
import cyvatix.shared.uxfeedback.events.domain.model.FilterValue
import cyvatix.shared.uxfeedback.events.domain.model.FiltersAppliedSource
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterAppliedParamsTest {

    @Test
    fun `applied filters become numbered keys after the service key`() {
        val source = FiltersAppliedSource("serp")
        val filters = listOf(
            FilterType("airlines") to FilterValue("su"),
            FilterType("baggage") to FilterValue("yes"),
            FilterType("airlines") to FilterValue("s7"),
        )

        // The value params keep every pair, joining type and value with a double underscore, so
        // airlines appears twice.
        assertEquals(
            mapOf(
                "0_service" to "serp",
                "1_filter_applied" to "airlines__su",
                "2_filter_applied" to "baggage__yes",
                "3_filter_applied" to "airlines__s7",
            ),
            createFilterAppliedParams(source, filters),
        )
        // The type params keep each type once, in the order first seen, so the second airlines
        // entry adds no key.
        assertEquals(
            mapOf("0_service" to "serp", "1_filter_applied" to "airlines", "2_filter_applied" to "baggage"),
            createFilterAppliedTypeParams(source, filters),
        )
    }
}
