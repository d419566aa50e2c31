// Stands in for Google Ad Manager's brand-ticket (custom native) ads: one plain campaign is booked,
// a brand ticket of the flight search stand-in's gate that hides its proposals, on an airline of its
// data file (res/raw/flight_search_stand_in.json) picked by the targeted route; every other
// placement answers with no ad.
package cyvatix.shared.ads.core

import com.google.gson.Gson
import cyvatix.shared.ads.core.domain.entity.BrandTicketParams
import cyvatix.shared.ads.core.domain.entity.BrandTicketTargetingParams
import cyvatix.shared.ads.core.domain.entity.GooglePlacement
import cyvatix.shared.ads.core.domain.entity.Placement
import cyvatix.shared.ads.core.domain.entity.TypedAdvertisement
import cyvatix.shared.ads.core.domain.repository.FlightsAdvertisementRepository
import io.reactivex.Maybe

class AdManagerFlightsAdvertisementRepository(json: String) : FlightsAdvertisementRepository {

    private val data = Gson().fromJson(json, Data::class.java)

    @Suppress("UNCHECKED_CAST")
    override fun <P, T> getAdvertisement(placement: Placement<P, T>, targetingParams: T): Maybe<TypedAdvertisement<P>> =
        Maybe.fromCallable {
            if (placement != GooglePlacement.BrandTicket) return@fromCallable null
            val route = targetingParams as BrandTicketTargetingParams
            val gate = data.gates.first { it.hideProposals }
            val carrier = data.carriers[(route.origin.value + route.destination.value).hashCode().mod(data.carriers.size)]
            TypedAdvertisement(BrandTicketParams(gateId = gate.id.toString(), airlineIata = carrier.iata)) as TypedAdvertisement<P>
        }

    private class Data(val carriers: List<Carrier>, val gates: List<Gate>)

    private class Carrier(val iata: String)

    private class Gate(val id: Int, val hideProposals: Boolean)
}
