/*
 * Supplies a string provider to the mappers that take it.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.informers

import com.jetradar.utils.resources.StringProvider

interface WithoutFiltersViewStateMapperDependencies {
    val stringProvider: StringProvider
}
