/*
 * One airline's details; AirlinesFragment lists the name and shows the non-empty contact fields.
 */
package cyvatix.profile.old.screen.airlines.model

data class AirlineViewModel(
    val iata: String,
    val name: String,
    val url: String,
    val phone: String,
    val feedbackURL: String,
    val address: String,
    val baggageInfo: String,
    val animalInfo: String,
    val checkinInfo: String,
    val wiki: String,
)
