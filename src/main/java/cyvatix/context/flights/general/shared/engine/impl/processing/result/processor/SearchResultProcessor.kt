/*
 * Turns a batch of response chunks into an updated search result through a fixed chain of stages.
 * Chunks are mapped to results and folded into one, then pre-processed against the current result.
 * The outcome is merged into a fresh result built from the current one and post-processed with the
 * search params. Each stage rethrows failures wrapped in its own exception type, and two stages
 * branch on the V3 flag, which is queried on every call.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.result.processor

import cyvatix.context.flights.general.shared.engine.impl.processing.exception.MappingException
import cyvatix.context.flights.general.shared.engine.impl.processing.exception.MergingException
import cyvatix.context.flights.general.shared.engine.impl.processing.exception.ProcessingException
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.SearchResultMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.merger.SearchResultMerger
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult.Companion.mutate
import cyvatix.context.flights.general.shared.engine.impl.processing.result.SearchResultFactory
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.ChunkDto
import cyvatix.context.flights.general.shared.engine.model.request.SearchConfig
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.flights.search.shared.searchparams.SearchParams

internal class SearchResultProcessor(
    private val resultFactory: SearchResultFactory,
    private val resultPreProcessor: SearchResultPreProcessor,
    private val resultPostProcessor: SearchResultPostProcessor,
    private val isSearchV3Enabled: IsSearchV3EnabledUseCase,
) {

    /**
     * Kotlin evaluates the nested calls innermost first, so resultFactory.create(currentResult)
     * runs only after pre-processing has finished. An empty languages list makes first() throw
     * NoSuchElementException here, outside every stage's wrapping.
     */
    @Throws(MergingException::class, ProcessingException::class)
    operator fun invoke(
        sign: String,
        currentResult: SearchResult,
        chunks: List<ChunkDto>,
        searchConfig: SearchConfig,
        params: SearchParams,
    ): SearchResult {
        return postProcess(
            mergeTo(
                preProcess(
                    mergeIntoOne(
                        mapToResult(
                            chunks = chunks,
                            sign = sign,
                            language = searchConfig.languages.first(),
                            passengersCount = params.passengers.paid,
                            currency = searchConfig.currency
                        ),
                        sign
                    ),
                    currentResult
                ),
                resultFactory.create(currentResult)
            ),
            params
        )
    }

    private fun mapToResult(
        chunks: List<ChunkDto>,
        sign: String,
        language: String,
        passengersCount: Int,
        currency: String,
    ): List<SearchResult> {
        try {
            return chunks.map { SearchResultMapper.map(it, sign, language, passengersCount, currency) }
        } catch (e: MappingException) {
            // A mapper failure is rethrown as is so it is not wrapped twice; any other exception
            // becomes a MappingException.
            throw e
        } catch (e: Exception) {
            throw MappingException(e)
        }
    }

    @Throws(MergingException::class)
    private fun mergeIntoOne(results: List<SearchResult>, sign: String): SearchResult {
        try {
            // With V3, only the first mapped result is kept and passed through
            // resultFactory.create. Any later chunks are dropped, and no chunks gives an empty
            // result for sign.
            return if (isSearchV3Enabled()) {
                results.firstOrNull()?.let(resultFactory::create) ?: resultFactory.createEmpty(sign)
            } else {
                val intermediateResult = resultFactory.createEmpty(sign)
                // The legacy path folds every chunk in order into a single empty result, mutating
                // it in place. Unlike in mergeTo, the merge's return value is not used here.
                results.forEach { resultChunk ->
                    SearchResultMerger.merge(intermediateResult, resultChunk, false)
                }
                intermediateResult
            }
        } catch (e: Exception) {
            throw MergingException(e)
        }
    }

    @Throws(ProcessingException::class)
    private fun preProcess(result: SearchResult, destination: SearchResult): SearchResult {
        return try {
            resultPreProcessor(result, destination)
        } catch (e: Exception) {
            throw ProcessingException(e)
        }
    }

    @Throws(MergingException::class)
    private fun mergeTo(
        source: SearchResult,
        destination: SearchResult,
    ): SearchResult {
        try {
            // The legacy path merges the source into the fresh destination and stores the returned
            // diff on it, so the destination is what the post-processor receives.
            return if (!isSearchV3Enabled()) {
                val diff = SearchResultMerger.merge(destination, source, true)
                destination.mutate { this.diff = diff }
                destination
            } else {
                // With V3, the source itself is returned, carrying over only the destination's
                // meta; the rest of the destination is discarded.
                source.apply {
                    mutate { meta = destination.meta }
                }
            }
        } catch (e: Exception) {
            throw MergingException(e)
        }
    }

    @Throws(ProcessingException::class)
    private fun postProcess(
        result: SearchResult,
        params: SearchParams,
    ): SearchResult {
        return try {
            resultPostProcessor(result, params)
        } catch (e: Exception) {
            throw ProcessingException(e)
        }
    }
}
