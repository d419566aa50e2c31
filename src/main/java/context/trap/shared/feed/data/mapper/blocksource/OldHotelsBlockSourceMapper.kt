/*
 * Converts one old-hotels block DTO into a BlockSource.OldHotelsBlockSource wrapping a
 * FeedItem.OldHotels. The block's position becomes the item id, and the currency code is passed to
 * the mapping of every hotel.
 */
package context.trap.shared.feed.data.mapper.blocksource

import context.trap.shared.feed.data.dto.OldHotelsBlockSourceDto
import context.trap.shared.feed.data.mapper.OldHotelMapper
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters
import context.trap.shared.feed.domain.entity.preview.FeedButton

object OldHotelsBlockSourceMapper {

    /**
     * The id is the caller's index widened to Long, so ids are distinct only if callers pass
     * distinct indices. The landing button is null whenever the landing button DTO or its title is
     * null.
     */
    fun OldHotelsBlockSource(
        index: Int,
        dto: OldHotelsBlockSourceDto,
        currencyCode: String,
    ): BlockSource.OldHotelsBlockSource =
        BlockSource.OldHotelsBlockSource(
            FeedItem.OldHotels(
                id = index.toLong(),
                parameters = FeedV3BlockParameters(dto.analytics),
                title = dto.block.title,
                iconUrl = dto.block.emoji.url,
                button = FeedButton(dto.block.button.title),
                hotels = dto.block.hotelsDataDto.hotels.map {
                    OldHotelMapper.OldHotel(it, currencyCode)
                },
                offersPartnerName = dto.block.hotelsDataDto.offersPartnerName,
                landingButton = dto.block.landingButtonDto?.title?.let(::FeedButton)
            )
        )
}
