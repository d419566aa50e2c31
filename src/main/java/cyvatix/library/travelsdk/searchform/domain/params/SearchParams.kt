package cyvatix.library.travelsdk.searchform.domain.params

/**
 * The search form's params: trip class as "Y", "C" or "W".
 */
data class SearchParams(
    val segments: List<Segment>,
    val passengers: Passengers,
    val tripClass: String,
)
