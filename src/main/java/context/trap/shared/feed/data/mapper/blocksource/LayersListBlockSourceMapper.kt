/*
 * Builds a BlockSource.LayersListBlockSource holding a FeedItem.LayersList whose layers are each
 * converted by FeedTrapLayerMapper, in DTO order.
 */
package context.trap.shared.feed.data.mapper.blocksource

import context.trap.shared.feed.data.dto.LayersListBlockSourceDto
import context.trap.shared.feed.data.mapper.FeedTrapLayerMapper
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters

internal object LayersListBlockSourceMapper {
    /**
     * The id is the caller's index as a Long, so index 0 gives 0L; it is unique only if the caller
     * passes distinct indices.
     */
    fun LayersListBlockSource(index: Int, dto: LayersListBlockSourceDto) =
        BlockSource.LayersListBlockSource(
            layersList = FeedItem.LayersList(
                id = index.toLong(),
                parameters = FeedV3BlockParameters(
                    analytics = dto.analytics,
                ),
                title = dto.block.title,
                trapLayers = dto.block.layers.map { FeedTrapLayerMapper.FeedTrapLayer(it) },
            )
        )
}
