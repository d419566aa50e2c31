package com.calbelor.sdk.model

/**
 * A hotel as the hotels search lists it.
 */
data class GodHotel(
    val hotel: Hotel,
) {
    /**
     * Equality rests on id alone, so two hotels with the same id are equal.
     */
    data class Hotel(
        val id: Int,
    )
}
