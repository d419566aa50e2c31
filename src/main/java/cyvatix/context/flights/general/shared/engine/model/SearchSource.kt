/*
 * Pairs a start feature with an optional section. searchParamsSource is a dot followed by the
 * section when set, otherwise by the feature name: SEARCH_FORM alone gives .SEARCH_FORM, and
 * section x gives .x.
 */
package cyvatix.context.flights.general.shared.engine.model

/**
 * Where a search was started from.
 */
data class SearchSource(
    val feature: Feature,
    val section: String? = null,
) {
    val searchParamsSource: String
        get() = section?.let { ".$it" } ?: ".${feature.name}"

    enum class Feature {
        SEARCH_FORM,
        SUBSCRIPTIONS,
        RESTART,
    }

    companion object {
        val Subscriptions = SearchSource(Feature.SUBSCRIPTIONS)
    }
}
