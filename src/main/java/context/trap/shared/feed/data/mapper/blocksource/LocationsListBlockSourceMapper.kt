/*
 * Builds a BlockSource.LocationsListBlockSource from its DTO. Each location becomes a Location,
 * with its navigation mapped by NavigationDtoV2Mapper, and only locations whose navigation maps to
 * a non-null value are kept.
 */
package context.trap.shared.feed.data.mapper.blocksource

import context.trap.shared.feed.data.dto.LocationsListBlockSourceDto
import context.trap.shared.feed.data.dto.NavigationDtoV2Mapper
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters
import context.trap.shared.feed.domain.entity.Location

internal object LocationsListBlockSourceMapper {
    fun LocationsListBlockSource(index: Int, dto: LocationsListBlockSourceDto) =
        BlockSource.LocationsListBlockSource(
            locations = FeedItem.Locations(
                id = index.toLong(),
                parameters = FeedV3BlockParameters(
                    analytics = dto.analytics,
                ),
                locations = dto.block.locations.map {
                    // Navigation is mapped for every entry before filtering, so three DTO
                    // locations with one unmappable navigation give a list of two, and the later
                    // entries each move up one position.
                    Location(
                        title = it.title,
                        subtitle = it.subtitle,
                        imageUrl = it.imageUrl,
                        navigation = NavigationDtoV2Mapper.Navigation(it.navigation),
                    )
                }.filter { it.navigation != null },
            )
        )
}
