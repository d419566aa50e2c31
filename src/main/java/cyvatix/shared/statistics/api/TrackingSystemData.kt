/*
 * Per-system routing data; its one subtype holds action, category and label.
 */
package cyvatix.shared.statistics.api

sealed class TrackingSystemData {
    data class Snowplow(
        val action: String,
        val category: String,
        val label: String,
    ) : TrackingSystemData()
}
