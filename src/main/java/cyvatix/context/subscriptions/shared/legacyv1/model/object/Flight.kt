package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

data class Flight(
    val departure: String,
    val arrival: String,
    val departureCountry: String,
    val technicalStops: List<TechnicalStop>?,
)
