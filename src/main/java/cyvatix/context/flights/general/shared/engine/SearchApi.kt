/*
 * Runs each flight search under a fresh sign. startSearch fills the repositories, sets an empty
 * result and subscribes a polling loop, whose data all goes through setResult. setResult also
 * stores the filtered form of each result. The polling and the observers' creation work share one
 * CompositeDisposable per sign in scopes. recycle disposes that scope, then clears the sign from
 * the observers and both repositories. The most recently constructed instance is reachable through
 * get().
 */
package cyvatix.context.flights.general.shared.engine

import cyvatix.context.flights.general.shared.engine.impl.processing.result.SearchResultFactory
import cyvatix.context.flights.general.shared.engine.impl.processing.result.processor.SearchResultProcessor
import cyvatix.context.flights.general.shared.engine.impl.service.FlightSearchService
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.GetResultRequestMapper
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.request.SearchParamsDtoMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.start.response.SearchStartResponse
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.model.request.SearchConfig
import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams
import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.RequiredTicketsRepository
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository
import cyvatix.context.flights.general.shared.engine.scope.SearchScopeObserver
import cyvatix.flights.search.shared.searchparams.SearchParams
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * The flight search engine: starts a search, asks the server for its results until it is
 * finished, and keeps each search's data under its sign until the search is recycled.
 */
class SearchApi internal constructor(
    val searchRepository: SearchRepository,
    private val requiredTicketsRepository: RequiredTicketsRepository,
    private val service: FlightSearchService,
    private val resultFactory: SearchResultFactory,
    private val processResult: SearchResultProcessor,
    private val filterResult: (SearchResult) -> FilteredSearchResult,
    private val searchConfig: () -> SearchConfig,
    private val scheduler: Scheduler,
    private val uniqueStringGenerator: UniqueStringGenerator,
) {

    /**
     * Observers registered after a search starts are not told of its creation, but are told of its
     * recycling.
     */
    private val scopeObservers = mutableListOf<SearchScopeObserver>()
    /**
     * A sign is present from startSearch until recycle. Its disposable holds the polling
     * subscription and every observer's creation subscription.
     */
    private val scopes = mutableMapOf<SearchSign, CompositeDisposable>()

    /**
     * The searches started and not yet recycled.
     */
    val currentSigns: Set<SearchSign> get() = scopes.keys.toSet()

    init {
        // Each new SearchApi replaces the one get() returns. Calling get() before any construction
        // throws, because instance is lateinit.
        instance = this
    }

    fun registerScopeObserver(observer: SearchScopeObserver) {
        scopeObservers += observer
    }

    /**
     * Returns the sign at once while polling runs on scheduler. The repositories are filled first,
     * so results() finds resultParams and results for the sign on its first request.
     */
    fun startSearch(params: SearchParams, source: SearchSource): SearchSign {
        val sign = uniqueStringGenerator.generate()
        val config = searchConfig()
        with(searchRepository) {
            startParams.set(sign, SearchStartParams(params, source))
            configs.set(sign, config)
            statuses.set(sign, SearchStatus.Started)
            resultParams.set(sign, SearchResultParams())
        }
        setResult(resultFactory.createEmpty(sign))
        requiredTicketsRepository.set(sign, emptyList())
        val scope = CompositeDisposable().also { scopes[sign] = it }
        // Each observer's Completable is disposed with the rest of the scope on recycle.
        scopeObservers.forEach { scope.add(it.onSearchCreated(sign).subscribe()) }
        // cache() makes service.start run once per search, so a later airport-or-city switch
        // reuses the same searchId instead of starting a new search.
        val start = Single.fromCallable { service.start(SearchParamsDtoMapper.map(params)) }.cache()
        // False for the first emission, since startSearch already set an empty result; true for
        // every later one.
        var isSwitch = false
        // Only changes of searchByAirport restart polling. switchMapCompletable disposes the
        // running loop before subscribing the new one. Any polling error marks the status Failed.
        scope.add(
            searchRepository.resultParams.observe(sign)
                .map { it.searchByAirport }
                .distinctUntilChanged()
                .switchMapCompletable {
                    // A switch empties the result at once, so no reader takes the earlier kind's
                    // tickets for the new kind's.
                    if (isSwitch) setResult(resultFactory.createEmpty(sign))
                    isSwitch = true
                    // Each restart builds a new result from the cached start answer and begins
                    // again with timestamp 0.
                    results(sign, start, params, config).subscribeOn(scheduler)
                }
                .subscribe({}, { searchRepository.statuses.set(sign, SearchStatus.Failed(it)) }),
        )
        return sign
    }

    /**
     * An unknown or already recycled sign returns at the elvis, because only a null from remove
     * reaches it. Disposing first stops polling before the repositories are cleared.
     */
    fun recycle(sign: SearchSign) {
        scopes.remove(sign)?.dispose() ?: return
        scopeObservers.forEach { it.onSearchRecycled(sign) }
        searchRepository.recycle(sign)
        requiredTicketsRepository.recycle(sign)
    }

    /**
     * Asks for the results from the first, into a new result; a change of the airport-or-city
     * setting asks for them anew, stopping the earlier requests. A failure after the search was
     * recycled reaches no one: tryOnError drops it.
     */
    private fun results(sign: SearchSign, startAnswer: Single<SearchStartResponse>, params: SearchParams, config: SearchConfig) = Completable.create { emitter ->
        try {
            // Blocks until the cached start answer arrives; a start failure is thrown here and
            // passed to tryOnError.
            val start = startAnswer.blockingGet()
            // languages.first() throws on an empty list, which ends the search as Failed.
            setResult(resultFactory.create(sign, start, config.languages.first()))
            // 0 asks for all results; each later request passes the previous answer's timestamp,
            // so only newer chunks come back.
            var lastUpdateTimestamp = 0L
            do {
                // resultParams are read anew each round, so changes other than searchByAirport
                // reach the next request without a restart.
                val request = GetResultRequestMapper.map(searchRepository.resultParams.get(sign), start.searchId, lastUpdateTimestamp)
                val answer = service.getResults(request)
                // After a switch or recycle, the answer is dropped without touching result or
                // status.
                if (emitter.isDisposed) return@create
                lastUpdateTimestamp = answer.lastUpdateTimestamp
                // processResult merges the new chunks into the stored result, so each round builds
                // on the previous round's setResult.
                setResult(processResult(sign, searchRepository.results.get(sign), answer.chunks, config, params))
            } while (!answer.isFinished)
            // Finished is set only here, after an answer with isFinished.
            searchRepository.statuses.set(sign, SearchStatus.Finished)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }

    /**
     * Writing both together keeps filteredResults derived from the latest result.
     */
    private fun setResult(result: SearchResult) {
        searchRepository.results.set(result.searchSign, result)
        searchRepository.filteredResults.set(result.searchSign, filterResult(result))
    }

    companion object {
        private lateinit var instance: SearchApi

        fun get(): SearchApi = instance
    }
}
