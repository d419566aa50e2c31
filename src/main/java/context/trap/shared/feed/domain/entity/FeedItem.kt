/*
 * Domain model of feed rows, with one sealed case per row kind so that code can branch on a row
 * with when. Every case carries an id and FeedV3BlockParameters holding the block's analytics. The
 * rest is the row's own content, with places held as TrapPins and categories as FeedTrapLayers.
 */
package context.trap.shared.feed.domain.entity

import context.trap.shared.feed.domain.entity.preview.FeedButton
import context.trap.shared.feed.domain.entity.preview.TrapPreviewImage
import context.trap.shared.feed.domain.entity.preview.TrapPreviewLayer
import cyvatix.context.trap.shared.ourpeople.model.domain.Provider
import cyvatix.context.trap.shared.premium.model.domain.CategoryPremiumConfig

/**
 * A row of a guide's feed.
 */
sealed interface FeedItem {
    /**
     * Unlike the carousel rows, it has no subtitle or button: only a title and its bullets.
     */
    data class Bullets(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val title: String,
        val bullets: List<FeedBullet>,
    ) : FeedItem

    /**
     * Its fields match LayerCarousel and LayerGrid; only the wrapping BlockSource case decides
     * which row layout FeedItemsFactory uses.
     */
    data class CarouselCompact(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val title: String,
        val subtitle: String?,
        val button: FeedButton?,
        val layerType: String,
        val layerEmojiUrl: String,
        val premiumConfig: CategoryPremiumConfig,
        val places: List<TrapPin>,
    ) : FeedItem

    /**
     * Like LayerCarousel, but with an extra optional landingButton, and with its button listed
     * after the places.
     */
    data class CarouselExpanded(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val title: String,
        val subtitle: String?,
        val layerType: String,
        val layerEmojiUrl: String,
        val premiumConfig: CategoryPremiumConfig,
        val places: List<TrapPin>,
        val button: FeedButton?,
        val landingButton: FeedButton?,
    ) : FeedItem

    data class HeaderWithImages(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val title: String,
        val subtitle: String?,
        val images: List<String>,
    ) : FeedItem

    data class LayerCarousel(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val title: String,
        val subtitle: String?,
        val button: FeedButton?,
        val layerType: String,
        val layerEmojiUrl: String,
        val premiumConfig: CategoryPremiumConfig,
        val places: List<TrapPin>,
    ) : FeedItem

    data class LayerGrid(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val title: String,
        val subtitle: String?,
        val button: FeedButton?,
        val layerType: String,
        val layerEmojiUrl: String,
        val premiumConfig: CategoryPremiumConfig,
        val places: List<TrapPin>,
    ) : FeedItem

    data class LayersList(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val title: String,
        val trapLayers: List<FeedTrapLayer>,
    ) : FeedItem

    /**
     * It has no title of its own. Each Location may lack a subtitle, image or navigation, so a
     * location in this row may lead nowhere.
     */
    data class Locations(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val locations: List<Location>,
    ) : FeedItem

    /**
     * Unlike the other rows, the button is required here; the landing button and partner name are
     * optional. Each hotel's price is in that hotel's own currencyCode.
     */
    data class OldHotels(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val title: String,
        val iconUrl: String,
        val button: FeedButton,
        val hotels: List<OldHotel>,
        val offersPartnerName: String?,
        val landingButton: FeedButton?,
    ) : FeedItem

    /**
     * FeedItemsFactory shows this as one text row of the providers' names joined by " · ", so
     * providers named A and B give "A · B".
     */
    data class Providers(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val list: List<Provider>,
    ) : FeedItem

    /**
     * The button is required and the header is optional, as in TrapPreviewBlockDto.
     */
    data class TrapPreview(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val trapPreview: TrapPreviewImage,
        val layers: List<TrapPreviewLayer>,
        val button: FeedButton,
        val header: String?,
    ) : FeedItem

    data class TwoPinGroup(
        val id: Long,
        val parameters: FeedV3BlockParameters,
        val title: String,
        val pins: List<TrapPin>,
    ) : FeedItem
}
