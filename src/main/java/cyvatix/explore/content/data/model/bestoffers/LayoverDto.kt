/*
 * A stop between flights as sent, with its duration in seconds.
 */
package cyvatix.explore.content.data.model.bestoffers

data class LayoverDto(
    val visaRequired: Boolean,
    val isNight: Boolean,
    val durationSeconds: Int,
    val countryCode: String,
    val at: String,
    val to: String,
)
