package cyvatix.explore.statistics.domain.entity

/**
 * The explore session a search was started from; empty when there was none.
 */
data class ExploreId(
    val value: String,
)
