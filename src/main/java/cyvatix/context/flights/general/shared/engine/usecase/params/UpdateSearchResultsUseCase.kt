package cyvatix.context.flights.general.shared.engine.usecase.params

import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository

class UpdateSearchResultsUseCase(
    private val searchRepository: SearchRepository,
) {
    /**
     * Replaces the search's result params with what the lambda makes of them; the next results
     * request sends them.
     */
    operator fun invoke(
        searchSign: SearchSign,
        newSearchParams: (SearchResultParams) -> SearchResultParams,
    ) {
        val params = searchRepository.resultParams
        // Gets, then sets: the lambda sees the current params, and its result replaces them whole,
        // so it must copy any fields it keeps.
        params.set(searchSign, newSearchParams(params.get(searchSign)))
    }
}
