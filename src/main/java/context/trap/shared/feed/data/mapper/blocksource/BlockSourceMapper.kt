/*
 * Turns the decoded list of feed block DTOs into domain BlockSources, one per DTO and in the same
 * order, by sending each to the mapper for its concrete type. Some mappers take the block's index,
 * some take the currency code, some take both, and the how-to-get mapper takes neither. The
 * currency code from the caller is handed on unchanged to every mapper that takes it.
 */
package context.trap.shared.feed.data.mapper.blocksource

import context.trap.shared.feed.data.dto.BulletsBlockSourceDto
import context.trap.shared.feed.data.dto.CarouselCompactBlockSourceDto
import context.trap.shared.feed.data.dto.FeedBlockSourceDto
import context.trap.shared.feed.data.dto.HeaderWithImagesBlockSourceDto
import context.trap.shared.feed.data.dto.HowToGetBlockSourceDto
import context.trap.shared.feed.data.dto.LayerCarouselBlockSourceDto
import context.trap.shared.feed.data.dto.LayerGridBlockSourceDto
import context.trap.shared.feed.data.dto.LayersListBlockSourceDto
import context.trap.shared.feed.data.dto.LocationsListBlockSourceDto
import context.trap.shared.feed.data.dto.OldHotelsBlockSourceDto
import context.trap.shared.feed.data.dto.ProvidersBlockSourceDto
import context.trap.shared.feed.data.dto.TrapPreviewBlockSourceDto
import context.trap.shared.feed.data.dto.TwoPinGroupSourceDto
import context.trap.shared.feed.domain.entity.BlockSource

/**
 * Maps a feed's blocks in order, each by its own mapper; a block's index is its position.
 */
object BlockSourceMapper {
    /**
     * The when has no else branch and is used as the lambda's value, so it must cover every
     * subtype of the sealed FeedBlockSourceDto; a new block DTO will not compile until it gets a
     * branch here. The index counts every block, including blocks whose mapper takes no index. For
     * example, with [bullets, how-to-get, providers], the bullets mapper gets 0, the providers
     * mapper gets 2, and index 1 is passed to no one. An empty list gives an empty list.
     */
    fun BlockSources(dtos: List<FeedBlockSourceDto>, currencyCode: String): List<BlockSource> =
        dtos.mapIndexed { index, dto ->
            when (dto) {
                is BulletsBlockSourceDto -> BulletsBlockSourceMapper.BulletsBlockSource(index, dto)
                is CarouselCompactBlockSourceDto ->
                    CarouselCompactBlockSourceMapper.CarouselCompactBlockSource(dto, currencyCode)
                is HeaderWithImagesBlockSourceDto ->
                    HeaderWithImagesBlockSourceMapper.HeaderWithImagesBlockSource(index, dto)
                is HowToGetBlockSourceDto -> HowToGetBlockSourceMapper.HowToGetBlockSource(dto)
                is LayerCarouselBlockSourceDto ->
                    LayerCarouselBlockSourceMapper.LayerCarouselBlockSource(dto, currencyCode)
                is LayerGridBlockSourceDto -> LayerGridBlockSourceMapper.LayerGridBlockSource(dto, currencyCode)
                is LayersListBlockSourceDto -> LayersListBlockSourceMapper.LayersListBlockSource(index, dto)
                is LocationsListBlockSourceDto -> LocationsListBlockSourceMapper.LocationsListBlockSource(index, dto)
                is OldHotelsBlockSourceDto -> OldHotelsBlockSourceMapper.OldHotelsBlockSource(index, dto, currencyCode)
                is ProvidersBlockSourceDto -> ProvidersBlockSourceMapper.ProvidersBlockSource(index, dto)
                is TrapPreviewBlockSourceDto -> TrapPreviewBlockSourceMapper.TrapPreviewBlockSource(index, dto)
                is TwoPinGroupSourceDto -> TwoPinGroupBlockSourceMapper.TwoPinGroupBlockSource(index, dto, currencyCode)
            }
        }
}
