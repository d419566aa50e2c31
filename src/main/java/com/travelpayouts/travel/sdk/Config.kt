package com.travelpayouts.travel.sdk

/**
 * What the app shows: one bottom tab per [tabs] entry, in set order.
 */
class Config(
    val tabs: Set<Tab>,
) {

    sealed class Tab {

        object Flights : Tab()

        object Hotels : Tab()

        /**
         * Equal by bookingFormUrl, so two RentalCars with the same url count as one entry in tabs.
         */
        data class RentalCars(
            val bookingFormUrl: String,
        ) : Tab()

        object AppInfo : Tab()
    }
}
