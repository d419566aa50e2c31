/*
 * Converts a two-pin group block DTO into a BlockSource.TwoPinGroupBlockSource holding a
 * FeedItem.TwoPinGroup with the block title and analytics parameters.
 */
package context.trap.shared.feed.data.mapper.blocksource

import context.trap.shared.feed.data.dto.TwoPinGroupSourceDto
import context.trap.shared.feed.data.mapper.TrapSinglePlaceMapper
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters

object TwoPinGroupBlockSourceMapper {

    fun TwoPinGroupBlockSource(
        index: Int,
        dto: TwoPinGroupSourceDto,
        currencyCode: String,
    ): BlockSource.TwoPinGroupBlockSource =
        BlockSource.TwoPinGroupBlockSource(
            FeedItem.TwoPinGroup(
                id = index.toLong(),
                parameters = FeedV3BlockParameters(dto.analytics),
                title = dto.block.title,
                pins = dto.block.places.map { place ->
                    TrapSinglePlaceMapper.TrapPin(place, currencyCode)
                }
            )
        )
}
