package cyvatix.explore.content.data.model.bestoffers

/**
 * One offer as the server sends it: dates as ISO text, [foundAt] in UTC with six fraction digits.
 */
data class BestOfferDto(
    val value: Int,
    val tripClassType: String,
    val showToAffiliates: Boolean,
    val returnDate: String?,
    val originIata: String,
    val numberOfChanges: Int,
    val gate: String,
    val foundAt: String,
    val durationMins: Int,
    val distance: Int,
    val destinationIata: String,
    val departDate: String,
    val isActual: Boolean,
    val convenient: Boolean,
    val signature: String,
    val segments: List<SegmentDto>,
    val airline: String,
)
