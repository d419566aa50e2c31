/*
 * Each case holds what one block DTO maps to, so consumers can branch on it with when.
 * BlockSourceMapper produces them in feed order and FeedItemsFactory turns them into rows. All but
 * one case wrap a single FeedItem.
 */
package context.trap.shared.feed.domain.entity

import cyvatix.explore.shared.howtoget.domain.entity.HowToGetSource

/**
 * A block of a guide's feed: the feed row it shows, or the parts of its how-to-get block.
 */
sealed interface BlockSource {
    data class BulletsBlockSource(val bullets: FeedItem.Bullets) : BlockSource

    data class CarouselCompactBlockSource(val carousel: FeedItem.CarouselCompact) : BlockSource

    data class HeaderWithImagesBlockSource(val headerWithImages: FeedItem.HeaderWithImages) : BlockSource

    /**
     * The only case without a FeedItem: FeedItemsFactory turns each of its parts into its own row,
     * or into no row.
     */
    data class HowToGetBlockSource(val blocks: List<HowToGetSource>) : BlockSource

    data class LayerCarouselBlockSource(val carousel: FeedItem.LayerCarousel) : BlockSource

    data class LayerGridBlockSource(val carousel: FeedItem.LayerGrid) : BlockSource

    data class LayersListBlockSource(val layersList: FeedItem.LayersList) : BlockSource

    data class LocationsListBlockSource(val locations: FeedItem.Locations) : BlockSource

    data class OldHotelsBlockSource(val oldHotels: FeedItem.OldHotels) : BlockSource

    data class ProvidersBlockSource(val providers: FeedItem.Providers) : BlockSource

    data class TrapPreviewBlockSource(val trapPreview: FeedItem.TrapPreview) : BlockSource

    data class TwoPinGroupBlockSource(val twoPinGroup: FeedItem.TwoPinGroup) : BlockSource
}
