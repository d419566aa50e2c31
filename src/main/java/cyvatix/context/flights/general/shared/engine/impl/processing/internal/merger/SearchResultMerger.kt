/*
 * Folds a later chunk's search result into the accumulated one. The public merge unwraps the
 * destination to its MutableSearchResult, so a filtered result's underlying result is the one that
 * changes. Ticket lists are merged by signature through the private merge, which replaces a ticket
 * that gained proposals with a copy.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.merger

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableProposal.Companion.mutate
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket.Companion.mutate
import cyvatix.context.flights.general.shared.engine.model.Meta
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResultDiff

/**
 * Merges source into destination in place: new tickets are appended, a ticket already held gets
 * the proposals it lacked (as a new copy), maps are joined and single values are taken from source
 * when it has them.
 */
internal object SearchResultMerger {

    /**
     * Returns the hidden-gates tickets added or changed, when [calculateDiff] is set.
     */
    fun merge(destination: SearchResult, source: SearchResult, calculateDiff: Boolean): SearchResultDiff? =
        MutableSearchResult.mutate(destination) {
            // Hidden-gates tickets are merged first because only their changes make up the diff;
            // the changes to tickets and soft tickets are dropped.
            val (mergedHidden, hiddenDiff) = merge(hiddenGatesTickets, source.hiddenGatesTickets)
            tickets = merge(tickets, source.tickets).first
            hiddenGatesTickets = mergedHidden
            softTickets = merge(softTickets, source.softTickets).first
            // On a shared gate, the source's brand ticket wins.
            brandTickets = brandTickets + source.brandTickets
            // Destination flights come first, so on a shared signature the older flight object
            // stays.
            flights = (flights + source.flights).distinctBy { it.signature }
            // Direct flights are replaced only when the source has some.
            directFlights = source.directFlights.ifEmpty { directFlights }
            // putAll lets the source overwrite entries with equal keys, here and in each lookup
            // map below.
            carriers.putAll(source.carriers)
            gates.putAll(source.gates)
            airports.putAll(source.airports)
            cities.putAll(source.cities)
            countries.putAll(source.countries)
            alliances.putAll(source.alliances)
            equipments.putAll(source.equipments)
            currencyRates.putAll(source.currencyRates)
            // Tags already held are skipped, so merging the same chunk twice adds none.
            tags += source.tags.filterNot { it in tags }
            brandTicketCampaigns = source.brandTicketCampaigns.ifEmpty { brandTicketCampaigns }
            // A null in the source keeps the destination's value, here and down to resultsUrl.
            cheapestTicket = source.cheapestTicket ?: cheapestTicket
            cheapestWithoutAirportPrecheck = source.cheapestWithoutAirportPrecheck ?: cheapestWithoutAirportPrecheck
            filtersState = source.filtersState ?: filtersState
            filterBoundaries = source.filterBoundaries ?: filterBoundaries
            degradedFilterBoundaries = source.degradedFilterBoundaries ?: degradedFilterBoundaries
            sortType = source.sortType ?: sortType
            resultsUrl = source.resultsUrl ?: resultsUrl
            // The counts come from the merged tickets and replace any server meta: 12 tickets with
            // 4 direct give Meta(12, 12, 4). Id, searchSign, requiredTickets and diff keep the
            // destination's values.
            meta = Meta(tickets.size, tickets.size, tickets.count { it.isDirect })
            // The merge happens either way; without calculateDiff, null is returned.
            SearchResultDiff(hiddenDiff).takeIf { calculateDiff }
        }

    /**
     * The merged list in the old order followed by the new tickets, and the tickets that changed.
     */
    private fun merge(old: List<Ticket>, new: List<Ticket>): Pair<List<Ticket>, List<Ticket>> {
        // A LinkedHashMap keeps the old order, and putting an existing key keeps its slot, so a
        // ticket that gains proposals stays where it was.
        val merged = old.associateByTo(LinkedHashMap()) { it.signature }
        // Example: old [A, B] and new [B', C], where B' offers p3 besides B's p1 and p2, give
        // merged [A, B+p3, C] and changed [B+p3, C]. A known ticket with no unseen proposal id
        // adds nothing.
        val changed = new.mapNotNull { ticket ->
            val existing = merged[ticket.signature] ?: return@mapNotNull ticket.also { merged[it.signature] = it }
            existing.mutate {
                val known = proposals.all.map { it.id }.toSet()
                // Proposals are matched by id; the unseen ones are cast to MutableProposal and
                // appended after the existing ones.
                val added = ticket.proposals.all.filter { it.id !in known }.map { it.mutate() }
                added.takeIf { it.isNotEmpty() }
                    ?.let { copy(proposals = MutableTicket.MutableProposals(proposals.all + it)) }
                    ?.also { merged[it.signature] = it }
            }
        }
        return merged.values.toList() to changed
    }
}
