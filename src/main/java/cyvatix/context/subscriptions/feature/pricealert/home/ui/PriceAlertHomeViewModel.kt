/*
 * Loads every direction and ticket subscription on an IO coroutine, builds the list rows and
 * handles list actions. update is the single path for changes: it unsubscribes the given ids and
 * then reloads, and load replaces the rows map and outdated ids that handleAction later reads by
 * id. The first load starts in init, so until it ends both are empty. The list is published
 * through a StateFlow that starts empty.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.PriceAlertUiModel
import cyvatix.context.subscriptions.shared.legacyv1.migration.legacyHash
import cyvatix.context.subscriptions.shared.legacyv1.model.processing.offerselectionrule.MinPriceRule
import cyvatix.flights.search.shared.searchparams.SearchParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.cyvatix.api.subscriptions.generateProposal
import java.time.LocalDate

/**
 * The price alerts list: the subscriptions grouped by direction under their headers, the outdated
 * ones (their first date has passed) under theirs.
 */
class PriceAlertHomeViewModel(
    private val dependencies: PriceAlertHomeDependencies,
    private val router: PriceAlertHomeRouter,
) : ViewModel() {

    /**
     * One subscription: its search params, used to start a search and to group rows, its list
     * model, its id, and a ticket sign, which only ticket rows have.
     */
    private class Row(val params: SearchParams, val model: PriceAlertUiModel, val id: String, val ticketSign: TicketSign? = null)

    private val _models = MutableStateFlow<List<PriceAlertUiModel>>(emptyList())
    val models: StateFlow<List<PriceAlertUiModel>> = _models
    /**
     * Replaced as a whole by each load on the IO dispatcher and read by handleAction on the
     * caller's thread.
     */
    private var rows = emptyMap<String, Row>()
    /**
     * Ids whose first segment date was before today at the last load; DeleteOutdatedClicked
     * unsubscribes all of them.
     */
    private var outdatedIds = emptyList<String>()

    init {
        update()
    }

    /**
     * getValue throws for an id not in rows, for example a click that comes before the first load
     * has finished.
     */
    fun handleAction(action: PriceAlertHomeAction) {
        when (action) {
            PriceAlertHomeAction.CreateNewClicked -> router.openSearchForm()
            // Uses the ids captured by the last load, not a fresh check of the dates.
            PriceAlertHomeAction.DeleteOutdatedClicked -> update(deleted = outdatedIds)
            is PriceAlertHomeAction.DirectionClicked -> router.openResults(dependencies.startSearch(rows.getValue(action.id).params, null))
            is PriceAlertHomeAction.DirectionDeletionTriggered -> update(deleted = listOf(action.id))
            is PriceAlertHomeAction.TicketClicked -> rows.getValue(action.id).let { row ->
                router.openTicket(dependencies.startSearch(row.params, row.ticketSign), row.ticketSign!!)
            }
            is PriceAlertHomeAction.TicketDeletionTriggered -> update(deleted = listOf(action.id))
        }
    }

    /**
     * Unsubscribing and reloading run in order on one coroutine, so the new list never contains a
     * row that was just deleted; each call launches its own coroutine, so two quick calls can
     * overlap.
     */
    private fun update(deleted: List<String> = emptyList()) {
        viewModelScope.launch(Dispatchers.IO) {
            deleted.forEach(dependencies.priceAlertRepository::unsubscribe)
            // Set from the IO thread, which MutableStateFlow allows; collectors get only the
            // latest list.
            _models.value = load()
        }
    }

    /**
     * Worked order: with notifications off, actual A and B sharing one route hash, and outdated C,
     * the result is NotificationChannels, DirectionHeader, A, B, OutdatedHeader, C, ActionButton.
     */
    private fun load(): List<PriceAlertUiModel> {
        val repository = dependencies.priceAlertRepository
        val formatters = dependencies.priceAlertFormatters
        val directions = repository.getDirections().map {
            Row(repository.getSearchParams(it), PriceAlertUiModel.DirectionSubscription(it.id, it.minPrice?.value), it.id)
        }
        // The ticket price comes from the offer MinPriceRule picks from the generated proposal's
        // offers, or is null when it picks none.
        val tickets = repository.getTickets().map { ticket ->
            val proposal = ticket.generateProposal()
            val model = PriceAlertUiModel.TicketSubscription(
                ticket.id,
                MinPriceRule.applyTo(proposal.offers)?.unifiedPrice,
                proposal.segments.map(formatters::formatSegment),
            )
            // The sign is kept so that TicketClicked can start a search that requires this ticket.
            Row(repository.getSearchParams(ticket), model, ticket.id, TicketSign(ticket.sign))
        }
        val all = directions + tickets
        // A subscription is outdated when its first segment's date is before today on the device
        // clock, so a trip dated today still counts as actual.
        val (outdated, actual) = all.partition { it.params.segments.first().date < LocalDate.now() }
        // associateBy keeps the last row for a repeated id.
        rows = all.associateBy { it.id }
        outdatedIds = outdated.map { it.id }
        return buildList {
            if (!dependencies.areNotificationsEnabled) add(PriceAlertUiModel.NotificationChannels)
            // EmptyState appears only when there are no subscriptions at all, and ActionButton is
            // always added last.
            if (all.isEmpty()) add(PriceAlertUiModel.EmptyState)
            // groupBy keeps first-seen order, so within a group the directions come before the
            // tickets; the header text comes from the first row's params.
            actual.groupBy { it.params.legacyHash() }.values.forEach { group ->
                add(PriceAlertUiModel.DirectionHeader(formatters.formatDirection(group.first().params)))
                group.mapTo(this) { it.model }
            }
            if (outdated.isNotEmpty()) {
                add(PriceAlertUiModel.OutdatedHeader)
                outdated.mapTo(this) { it.model }
            }
            add(PriceAlertUiModel.ActionButton)
        }
    }
}
