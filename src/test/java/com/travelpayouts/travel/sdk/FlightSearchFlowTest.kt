/*
 * Drives the flight search engine from a fresh AppComposition per test: each case starts a search
 * from the shared params, blocks until it finishes, then checks copies, favourites, ticket
 * queries, required tickets, the background notification, foreground restarts or the direct-ticket
 * grouping experiment.
 */
package com.travelpayouts.travel.sdk

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGrouping
import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGroupingState
import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsSchedule as Schedule
import cyvatix.context.flights.general.shared.engine.SearchStartParams
import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.model.RequiredTicket
import cyvatix.context.flights.general.shared.engine.model.RequiredTicketReason
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.model.SelectedTicket
import cyvatix.context.flights.general.shared.engine.model.result.FilteredResultId
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyvatix.abtests.DirectTicketsSchedule
import ru.cyvatix.abtests.SearchV3
import java.util.concurrent.TimeUnit

/**
 * The flight search engine as the composition root builds it, on the search server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FlightSearchFlowTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own composition, engine and
     * experiment settings.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val composition = AppComposition(app)
    private val engine = composition.flightSearch

    /**
     * Defaults to the search-form source and returns the sign only after the search has finished.
     */
    private fun search(source: SearchSource = SearchSource(SearchSource.Feature.SEARCH_FORM)): SearchSign =
        engine.searchApi.startSearch(StandInSearch.params, source).also(::awaitEnd)

    private fun awaitEnd(sign: SearchSign) {
        // Started is skipped; the first later status must be Finished, and after 30 seconds the
        // timeout fails the test instead of hanging.
        val status = engine.observeSearchStatus(sign).filter { it != SearchStatus.Started }
            .timeout(30, TimeUnit.SECONDS).blockingFirst()
        assertEquals(SearchStatus.Finished, status)
    }

    @Test
    fun `copies keep the result and re-pick or take the main proposal`() {
        val result = engine.getSearchResult(search())
        val copy = engine.copySearchResult(result, "copy", result.tickets, result.hiddenGatesTickets)
        assertEquals("copy", copy.searchSign)
        assertEquals(result.tickets.map { it.signature }, copy.tickets.map { it.signature })
        // The copy's tickets are new objects, yet their main proposals compare equal.
        assertNotSame(result.tickets[0], copy.tickets[0])
        assertEquals(result.tickets[0].proposals.main, copy.tickets[0].proposals.main)

        // first throws if no ticket has more than one proposal, so the data must offer one.
        val ticket = result.tickets.first { it.proposals.all.size > 1 }
        val other = ticket.proposals.all.last()
        // Choosing the last proposal as main makes it the main by identity, and a null baggage
        // argument leaves none.
        val withMain = engine.copyTicket(ticket, ticket.proposals.all, other, null)
        assertSame(other, withMain.proposals.main)
        assertNull(withMain.proposals.baggage)

        // Two tickets, an empty list and true give a soft-filtered result that keeps the original
        // sign.
        val filtered = engine.createFilteredSearchResult(result, FilteredResultId("f"), result.tickets.take(2), emptyList(), true)
        assertEquals(result.tickets.take(2).map { it.signature }, filtered.tickets.map { it.signature })
        assertEquals(result.searchSign, filtered.searchSign)
        assertTrue(filtered.isSoftFilters())
    }

    @Test
    fun `favourite by sign marks that ticket and a null sign changes nothing`() {
        val sign = search()
        val tickets = engine.getSearchResult(sign).tickets
        // The list is read before marking, so the flag must change on these same objects; the
        // null-sign call changes nothing.
        engine.setTicketFavoriteBySign(sign, tickets[1].signature, true)
        engine.setTicketFavoriteBySign(null, tickets[2].signature, true)
        assertEquals(listOf(false, true, false), tickets.take(3).map { it.isFavorite })
    }

    @Test
    fun `favourite by sign marks the filtered result too`() {
        val sign = search()
        val ticket = engine.getFilteredSearchResult(sign).tickets.first()
        engine.setTicketFavoriteBySign(sign, ticket.signature, true)
        // Marking through the search sign must also show in the filtered result read afterwards.
        assertTrue(engine.getFilteredSearchResult(sign).tickets.first().isFavorite)
    }

    @Test
    fun `ticket list queries on a search result`() {
        val sign = search()
        val tickets = engine.getSearchResult(sign).tickets
        val direct = engine.extractDirectTickets(tickets)
        // Direct tickets must be some but not all, and here every direct ticket is also
        // single-carrier.
        assertTrue(direct.isNotEmpty() && direct.size < tickets.size)
        assertEquals(direct, engine.extractDirectSingleCarrierTickets(tickets))
        val baggage = engine.extractBaggageTickets(tickets)
        // The !! fails the test if a returned ticket has no baggage proposal.
        assertTrue(baggage.isNotEmpty() && baggage.all { it.proposals.baggage!!.hasBaggage })
        // The cheapest ticket is matched by unified price, so ties still pass.
        assertEquals(tickets.minOf { it.proposals.main.unifiedPrice }, engine.extractMinPriceTicket(tickets)!!.proposals.main.unifiedPrice)
        assertTrue(engine.isAirportSearch(engine.getSearchParams(sign)))
    }

    @Test
    fun `required and selected tickets`() {
        val sign = search()
        val ticket = engine.getSearchResult(sign).tickets.first().signature
        // One ticket is added with two reasons; the result params still hold its sign once, being
        // a set.
        engine.addRequiredTickets(
            sign,
            listOf(
                RequiredTicket(ticket, RequiredTicketReason.SELECTED_AND_NEED_TO_OPEN),
                RequiredTicket(ticket, RequiredTicketReason.SCREEN_OPENED),
            ),
        )
        // SELECTED_AND_NEED_TO_OPEN makes it the selected ticket with needToBeOpened true.
        assertEquals(SelectedTicket(ticket, needToBeOpened = true), engine.getSelectedTicket(sign))
        assertEquals(setOf(ticket), engine.searchRepository.resultParams.get(sign).ticketSigns)

        engine.setAllSelectedTicketsHaveBeenOpened(sign)
        engine.removeScreenOpenedRequiredTicket(sign, ticket)
        // After both calls only a plain SELECTED entry remains, and the selection no longer needs
        // opening.
        assertEquals(listOf(RequiredTicket(ticket, RequiredTicketReason.SELECTED)), engine.getRequiredTickets(sign))
        assertEquals(SelectedTicket(ticket, needToBeOpened = false), engine.getSelectedTicket(sign))
    }

    @Test
    fun `a search finished in the background posts the notification and recycling dismisses it`() {
        // An empty process list leaves no foreground process record, so the search counts as
        // background.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val sign = search()
        // Exactly one notification is posted when the search ends, and recycling the search
        // cancels it.
        assertEquals(1, notifications.allNotifications.size)
        engine.searchApi.recycle(sign)
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun `foreground searches restart with the open ticket selected`() {
        val old = search()
        val ticket = engine.getSearchResult(old).tickets.first().signature
        engine.addRequiredTickets(old, listOf(RequiredTicket(ticket, RequiredTicketReason.SCREEN_OPENED)))
        val restart = SearchSource(SearchSource.Feature.RESTART)
        // Subscribed before the restart so the old-to-new pair emitted during it is captured.
        val reopened = engine.reopenedResults.test()
        engine.restartAllForegroundSearchesAndReopenResultsSilently(restart)

        // single() requires exactly one foreground search afterwards, under a new sign.
        val new = engine.getAllCurrentForegroundSearchSigns().single()
        assertNotEquals(old, new)
        reopened.assertValue(old to new)
        // The new search reuses the old params with the restart source, and the screen-opened
        // ticket returns as a selection needing opening.
        assertEquals(SearchStartParams(StandInSearch.params, restart), engine.getSearchStartParams(new))
        assertEquals(SelectedTicket(ticket, needToBeOpened = true), engine.getSelectedTicket(new))
        // Once the restarted search ends, no foreground search may still be running.
        awaitEnd(new)
        assertFalse(engine.isAnyForegroundSearchRunning())
    }

    @Test
    fun `direct tickets grouping follows the experiment and search v3`() {
        val result = engine.getSearchResult(search())
        // With the experiment at its default, grouping is DISABLED.
        assertEquals(DirectTicketsGroupingState.DISABLED, engine.getDirectTicketsGroupingState(result))
        composition.abTestRepository.set(DirectTicketsSchedule, DirectTicketsSchedule.DirectTicketsScheduleState.DIRECTS_ONLY)
        assertEquals(DirectTicketsGroupingState.DIRECTS_ONLY, engine.getDirectTicketsGroupingState(result))
        // Turning SearchV3 on disables grouping again even though the experiment still says
        // DIRECTS_ONLY.
        composition.abTestRepository.set(SearchV3, true)
        assertEquals(DirectTicketsGroupingState.DISABLED, engine.getDirectTicketsGroupingState(result))

        // distinct() gives one schedule per carrier, so the lookup by the last carrier's code must
        // return that exact schedule object.
        val schedules = result.tickets.map { it.mainOperatingCarrier }.distinct().map { Schedule(it, emptyList()) }
        val grouping = DirectTicketsGrouping(result.id, null, schedules)
        assertSame(schedules.last(), engine.getCarrierDirectTicketsSchedule(grouping, schedules.last().carrier.code))
    }
}
