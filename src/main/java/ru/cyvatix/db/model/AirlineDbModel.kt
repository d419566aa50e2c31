package ru.cyvatix.db.model

/**
 * An airline's info row; any field may be missing.
 */
data class AirlineDbModel(
    val iata: String?,
    val name: String?,
    val url: String?,
    val phone: String?,
    val feedback: String?,
    val address: String?,
    val baggage: String?,
    val animals: String?,
    val checkin: String?,
    val wiki: String?,
)
