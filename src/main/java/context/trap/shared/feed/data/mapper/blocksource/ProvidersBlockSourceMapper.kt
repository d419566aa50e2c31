/*
 * Converts a providers block DTO into a BlockSource.ProvidersBlockSource. Its FeedItem.Providers
 * keeps the caller's index as a Long id and the block analytics as its parameters.
 */
package context.trap.shared.feed.data.mapper.blocksource

import cyvatix.context.trap.shared.ourpeople.model.data.mapper.ProviderV2Mapper
import context.trap.shared.feed.data.dto.ProvidersBlockSourceDto
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters

object ProvidersBlockSourceMapper {

    /**
     * Providers keep their DTO order, and an empty provider list gives an empty list, not null.
     */
    fun ProvidersBlockSource(index: Int, dto: ProvidersBlockSourceDto): BlockSource.ProvidersBlockSource =
        BlockSource.ProvidersBlockSource(
            FeedItem.Providers(
                id = index.toLong(),
                parameters = FeedV3BlockParameters(dto.analytics),
                list = dto.block.providers.map(ProviderV2Mapper::Provider)
            )
        )
}
