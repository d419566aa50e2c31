/*
 * Builds legacy search params. Only the nested Builder calls the private constructor. Each setter
 * returns the same builder so calls can chain, and build takes the builder's values at the moment
 * it is called.
 */
package cyvatix.context.subscriptions.shared.legacyv1.model.params

/**
 * Search params of the legacy (v1) model, built through [Builder].
 */
class SearchParams private constructor(
    val segments: List<Segment>,
    val passengers: Passengers,
    val tripClass: String,
    val currency: String,
    val source: String,
) {
    class Builder {
        private var segments: List<Segment> = emptyList()
        /**
         * Unset passengers default to one adult, no children and no infants.
         */
        private var passengers = Passengers(1, 0, 0)
        private var tripClass = ""
        private var currency = ""
        private var source = ""

        fun segments(segments: List<Segment>) = apply { this.segments = segments }

        fun passengers(passengers: Passengers) = apply { this.passengers = passengers }

        fun tripClass(tripClass: String) = apply { this.tripClass = tripClass }

        fun currency(currency: String) = apply { this.currency = currency }

        fun source(source: String) = apply { this.source = source }

        /**
         * Each call makes a new object. Strings that were never set stay empty, and unset segments
         * stay an empty list.
         */
        fun build() = SearchParams(segments, passengers, tripClass, currency, source)
    }
}
