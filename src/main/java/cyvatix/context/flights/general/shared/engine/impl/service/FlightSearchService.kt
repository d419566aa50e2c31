package cyvatix.context.flights.general.shared.engine.impl.service

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.request.GetResultRequest
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.GetResultResponse
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.request.SearchParamsDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.SearchStartResponse

/**
 * The flight search server: a search is started once, then its results are asked for until the
 * server says the search is finished.
 */
interface FlightSearchService {

    /**
     * The returned searchId identifies the search in later result requests.
     */
    fun start(params: SearchParamsDto): SearchStartResponse

    /**
     * The response's isFinished flag tells whether to ask again.
     */
    fun getResults(request: GetResultRequest): GetResultResponse
}
