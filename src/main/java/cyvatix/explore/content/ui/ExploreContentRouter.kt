/*
 * Navigation the explore content screen needs: opening a city's travel restriction details.
 */
package cyvatix.explore.content.ui

import cyvatix.library.dependencies.Dependencies

interface ExploreContentRouter : Dependencies {
    fun openRestrictionDetails(city: String)
}
