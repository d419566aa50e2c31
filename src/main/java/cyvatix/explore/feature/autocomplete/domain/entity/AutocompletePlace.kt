package cyvatix.explore.feature.autocomplete.domain.entity

/**
 * A place that the picker lists; [source] tells where the picker got it from.
 */
sealed class AutocompletePlace {
    /**
     * Every subclass sets it; the converter passes it through unchanged.
     */
    abstract val source: AutocompletePlaceSource
}
