package cyvatix.library.travelsdk.searchform.domain.params

/**
 * A search form segment: the date as yyyy-MM-dd, place types as 0 (undefined), 1 (city),
 * 2 (airport).
 */
data class Segment(
    val date: String,
    val origin: String,
    val originType: Int,
    val destination: String,
    val destinationType: Int,
)
