package cyvatix.context.flights.general.shared.engine.model.result

/**
 * The result after the user's filters, sharing everything but its tickets with the pure result.
 */
class FilteredSearchResult(
    val result: SearchResult,
    val filteredResultId: FilteredResultId,
    private val isSoftFiltered: Boolean,
) : SearchResult by result {

    /**
     * tickets is delegated to result, so result must already hold the filtered tickets.
     */
    fun isEmpty(): Boolean = tickets.isEmpty()

    fun isSoftFilters(): Boolean = isSoftFiltered
}
