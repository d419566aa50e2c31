package cyvatix.context.flights.results.shared.brandticket.usecase

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.model.ads.BrandTicketPlacement
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultOrNullUseCase
import cyvatix.context.flights.results.shared.brandticket.repository.PixelUrlRepository
import io.reactivex.Completable
import java.net.URI
import kotlin.random.Random

internal class TrackPixelUrlFromSearchUseCase(
    private val pixelUrlRepository: PixelUrlRepository,
    private val getSearchResult: GetSearchResultOrNullUseCase
) {

    operator fun invoke(searchSign: SearchSign, placement: BrandTicketPlacement): Completable {
        val brandTicketUrl = getSearchResult(searchSign)
            ?.brandTicketCampaigns
            ?.find { it.placement == placement }
            ?.pixelUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { rawUrl ->
                runCatching { URI(rawUrl) }.getOrNull()
            }
        // A missing result, campaign or pixel URL, an empty string or an unparseable URI completes
        // without tracking.
        if (brandTicketUrl == null) return Completable.complete()

        // Random query parameter keeps the tracking pixel from being served from cache
        val randomSaltQuery = "rnd=${Random.nextInt(Int.MAX_VALUE)}"
        // The salt is appended to any existing raw query; a URL with no query gets the salt as its
        // whole query. The raw query and fragment keep their escapes, so an encoded separator such
        // as %26 stays encoded.
        val query = brandTicketUrl.rawQuery?.let { query -> "$query&$randomSaltQuery" } ?: randomSaltQuery
        val fragment = brandTicketUrl.rawFragment?.let { "#$it" }.orEmpty()

        // The URI is rebuilt from its parts with the new query; toASCIIString then escapes any
        // non-ASCII characters.
        val urlWithSaltParameter = URI(
            URI(
                brandTicketUrl.scheme,
                brandTicketUrl.authority,
                brandTicketUrl.path,
                null,
                null
            ).toString() + "?$query$fragment"
        )

        return pixelUrlRepository.track(urlWithSaltParameter.toASCIIString())
    }
}
