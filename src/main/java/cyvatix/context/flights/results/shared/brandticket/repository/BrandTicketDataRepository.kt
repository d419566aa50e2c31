/*
 * Keeps brand-ticket results in memory, keyed first by placement and then by search sign. Each
 * placement gets its own LocalSearchSignedDataSource, created on first use by any of the three
 * calls. Reading or observing a placement that was never set therefore still creates an empty
 * store for it.
 */
package cyvatix.context.flights.results.shared.brandticket.repository

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.results.shared.brandticket.model.BrandTicketData
import cyvatix.flights.search.shared.searchdatasource.LocalSearchSignedDataSource
import cyvatix.shared.ads.core.domain.entity.Placement
import cyvatix.shared.asyncresult.AsyncResult
import io.reactivex.Observable

/**
 * Each search's brand ticket data, one store per placement.
 */
class BrandTicketDataRepository {

    private val dataSources = mutableMapOf<Placement<*, *>, LocalSearchSignedDataSource<AsyncResult<BrandTicketData>>>()

    private fun dataSource(placement: Placement<*, *>) = dataSources.getOrPut(placement) { LocalSearchSignedDataSource() }

    /**
     * A sign with nothing stored here comes back as the store's null, which
     * GetBrandTicketDataUseCase turns into Uninitialized.
     */
    fun getOrNull(sign: SearchSign, placement: Placement<*, *>): AsyncResult<BrandTicketData>? =
        dataSource(placement).getOrNull(sign)

    fun observe(sign: SearchSign, placement: Placement<*, *>): Observable<AsyncResult<BrandTicketData>> =
        dataSource(placement).observe(sign)

    fun set(sign: SearchSign, placement: Placement<*, *>, data: AsyncResult<BrandTicketData>) =
        dataSource(placement).set(sign, data)
}
