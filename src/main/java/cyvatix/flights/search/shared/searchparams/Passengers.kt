package cyvatix.flights.search.shared.searchparams

data class Passengers(
    val adults: Int,
    val children: Int,
    val infants: Int,
) {
    /**
     * For example, 2 adults, 1 child and 1 infant make 4 in all, 3 of them paid.
     */
    val all: Int get() = adults + children + infants

    /**
     * Infants travel on an adult's seat, so only adults and children pay a full fare.
     */
    val paid: Int get() = adults + children
}
