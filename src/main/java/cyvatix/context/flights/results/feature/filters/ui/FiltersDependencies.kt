/*
 * Lists what the filters screen takes from the dependency provider: the filter repository that
 * every picker and apply read, device data and developer settings passed to some pickers, the
 * search-v3 and international checks, and the statistics tracker that apply reports to.
 */
package cyvatix.context.flights.results.feature.filters.ui

import cyvatix.context.devsettings.shared.preferences.DevSettings
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.results.feature.filters.domain.IsSearchInternationalUseCase
import cyvatix.library.dependencies.Dependencies
import cyvatix.shared.device.DeviceDataProvider
import cyvatix.shared.statistics.api.StatisticsTracker

interface FiltersDependencies : Dependencies {
    val filtersRepository: FiltersRepository
    val deviceDataProvider: DeviceDataProvider
    val devSettings: DevSettings
    val isSearchV3Enabled: IsSearchV3EnabledUseCase
    val isSearchInternational: IsSearchInternationalUseCase
    val statisticsTracker: StatisticsTracker
}
