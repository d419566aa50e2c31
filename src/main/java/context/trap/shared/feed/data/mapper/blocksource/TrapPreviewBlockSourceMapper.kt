/*
 * Converts a trap preview block DTO into a BlockSource.TrapPreviewBlockSource. The preview image
 * fields, header and button title are copied straight across. Each layer becomes a
 * TrapPreviewLayer whose premium config is mapped by CategoryPremiumConfigMapper.
 */
package context.trap.shared.feed.data.mapper.blocksource

import cyvatix.context.trap.shared.premium.model.data.mapper.CategoryPremiumConfigMapper
import context.trap.shared.feed.data.dto.TrapPreviewBlockSourceDto
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters
import context.trap.shared.feed.domain.entity.preview.FeedButton
import context.trap.shared.feed.domain.entity.preview.TrapPreviewImage
import context.trap.shared.feed.domain.entity.preview.TrapPreviewLayer

object TrapPreviewBlockSourceMapper {

    /**
     * The item id is the caller's index widened to Long, so it comes from the caller and not from
     * anything in the DTO.
     */
    fun TrapPreviewBlockSource(index: Int, dto: TrapPreviewBlockSourceDto): BlockSource.TrapPreviewBlockSource {
        return BlockSource.TrapPreviewBlockSource(
            FeedItem.TrapPreview(
                id = index.toLong(),
                parameters = FeedV3BlockParameters(dto.analytics),
                trapPreview = TrapPreviewImage(title = dto.block.trapPreview.title, subtitle = dto.block.trapPreview.subtitle, imageUrl = dto.block.trapPreview.imageUrl),
                layers = dto.block.layers.map { layer ->
                    TrapPreviewLayer(
                        title = layer.title,
                        iconUrl = layer.emoji.url,
                        type = layer.type,
                        premiumConfig = CategoryPremiumConfigMapper.CategoryPremiumConfig(layer.premiumConfig)
                    )
                },
                button = FeedButton(dto.block.button.title),
                header = dto.block.header,
            )
        )
    }
}
