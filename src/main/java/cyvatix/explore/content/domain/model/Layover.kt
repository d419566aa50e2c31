/*
 * A stop between flights, with its length held as a Duration.
 */
package cyvatix.explore.content.domain.model

import java.time.Duration

data class Layover(
    val visaRequired: Boolean,
    val night: Boolean,
    val duration: Duration,
    val countryCode: String,
    val at: String,
    val to: String,
)
