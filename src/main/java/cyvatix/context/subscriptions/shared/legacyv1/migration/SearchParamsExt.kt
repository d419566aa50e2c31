/*
 * Converts flight search parameters between the current model and the legacy v1 subscription
 * model, and computes the legacy MD5 key for a search. toV1 and toV2 map passengers, trip class
 * and each segment field by field. Trip class becomes a one-letter code, location type becomes 0,
 * 1 or 2, and dates become ISO text. Reading v1 data throws on any code or date it cannot map.
 */
package cyvatix.context.subscriptions.shared.legacyv1.migration

import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.library.util.MD5
import cyvatix.shared.places.LocationIata
import cyvatix.shared.places.LocationType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Currency defaults to empty. The source becomes "." plus the section when there is one, otherwise
 * "." plus the feature name, and empty when source is null. For example, section "x" gives ".x".
 */
fun SearchParams.toV1(
    currency: String = "",
    source: SearchSource? = null,
): cyvatix.context.subscriptions.shared.legacyv1.model.params.SearchParams =
    cyvatix.context.subscriptions.shared.legacyv1.model.params.SearchParams.Builder()
        .segments(segments.map { it.toV1() })
        .tripClass(tripClass.toV1())
        .passengers(passengers.toV1())
        .currency(currency)
        .source(
            source?.let { s ->
                s.section?.let { section -> ".$section" } ?: ".${s.feature.name}"
            } ?: ""
        )
        .build()

/**
 * Throws when the v1 trip class letter, a location type number or a date string cannot be mapped.
 */
fun cyvatix.context.subscriptions.shared.legacyv1.model.params.SearchParams.toV2(): SearchParams = SearchParams(
    segments = segments.map { it.toV2() },
    passengers = passengers.toV2(),
    tripClass = tripClass.toV2TripClass()
)

private fun cyvatix.context.subscriptions.shared.legacyv1.model.params.Segment.toV2(): Segment = Segment(
    date = LocalDate.parse(date),
    origin = LocationIata(origin),
    originType = originType.toLocationType(),
    destination = LocationIata(destination),
    destinationType = destinationType.toLocationType(),
)

/**
 * Only "C", "W" and "Y" are accepted; any other letter, including an empty one, throws.
 */
private fun String.toV2TripClass(): TripClass = when (this) {
    "C" -> TripClass.BUSINESS
    "W" -> TripClass.PREMIUM_ECONOMY
    "Y" -> TripClass.ECONOMY
    else -> {
        throw IllegalStateException("Unknown trip class $this")
    }
}

/**
 * Inverse of LocationType.toV1: 0, 1 and 2 map back, and every other number throws.
 */
private fun Int.toLocationType(): LocationType = when(this) {
    0 -> LocationType.UNDEFINED
    1 -> LocationType.CITY
    2 -> LocationType.AIRPORT
    else -> throw IllegalStateException("Unknown location type $this")
}

private fun TripClass.toV1(): String =
    when (this) {
        TripClass.ECONOMY -> "Y"
        TripClass.BUSINESS -> "C"
        TripClass.PREMIUM_ECONOMY -> "W"
        // FIRST_CLASS and PREMIUM_ECONOMY share "W", so a v1 round trip reads FIRST_CLASS back as
        // PREMIUM_ECONOMY.
        TripClass.FIRST_CLASS -> "W"
    }

fun Segment.toV1(): cyvatix.context.subscriptions.shared.legacyv1.model.params.Segment =
    cyvatix.context.subscriptions.shared.legacyv1.model.params.Segment().apply {
        origin = this@toV1.origin.value
        originType = this@toV1.originType.toV1()
        destination = this@toV1.destination.value
        destinationType = this@toV1.destinationType.toV1()
        // For a LocalDate, ISO_DATE prints the same yyyy-MM-dd text as ISO_LOCAL_DATE, which toV2
        // parses back.
        date = this@toV1.date.format(DateTimeFormatter.ISO_DATE)
    }

private fun cyvatix.context.subscriptions.shared.legacyv1.model.params.Passengers.toV2() = Passengers(
    adults = adults,
    children = children,
    infants = infants
)

private fun Passengers.toV1() =
    cyvatix.context.subscriptions.shared.legacyv1.model.params.Passengers(
        adults,
        children,
        infants
    )

private fun LocationType.toV1(): Int =
    when (this) {
        LocationType.CITY -> 1
        LocationType.AIRPORT -> 2
        LocationType.UNDEFINED -> 0
    }

// MD5 of passengers, trip class and every segment, as the legacy subscriptions computed it
fun SearchParams.legacyHash(): SearchParamsLegacyHash {
    // Values are appended with no separators, in a fixed order: passenger counts, trip class, then
    // each segment. Changing the order or any formatting changes every hash.
    val sb = StringBuilder()
    with(sb) {
        append(passengers.adults)
        append(passengers.children)
        append(passengers.infants)
        append(tripClass.value)

        segments.forEach { segment ->
            append(segment.origin.value)
            append(segment.originType.string)
            append(segment.destination.value)
            append(segment.destinationType.string)
            append(segment.date.format(DateTimeFormatter.ISO_LOCAL_DATE))
        }

        // The return exits legacyHash from inside the with block.
        return SearchParamsLegacyHash(MD5.hash(sb.toString()))
    }
}

/**
 * Gives the same digits as LocationType.toV1, as text, for the hash string.
 */
private val LocationType.string: String
    get() = when (this) {
        LocationType.CITY -> "1"
        LocationType.AIRPORT -> "2"
        LocationType.UNDEFINED -> "0"
    }
