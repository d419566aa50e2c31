/*
 * Navigation the search form delegates; each picker reports its choice as a fragment result under
 * the request key it was given.
 */
package cyvatix.library.travelsdk.searchform.ui

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.library.dependencies.Dependencies

interface SearchFormRouter : Dependencies {

    fun openOriginPicker(requestKey: String)

    fun openDestinationPicker(requestKey: String)

    fun openResults(searchSign: SearchSign)
}
