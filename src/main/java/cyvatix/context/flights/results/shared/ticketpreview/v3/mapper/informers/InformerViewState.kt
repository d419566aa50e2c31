/*
 * Maps each informer case to a view state with its own type. Plain texts stay as text models for
 * the view to resolve later. The night flight and baggage strings are read at once through the
 * dependencies' string provider and wrapped as Spanned text, which the results row puts into its
 * HTML without escaping.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.informers

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketInformer
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers.single.InformerViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers.single.InformerViewState.InformerText
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.informers.single.InformerViewState.InformerType
import cyvatix.library.android.resource.TextModel

import ru.cyvatix.core.strings.R

/**
 * The count both picks the plural form and fills the string, e.g. 3 selects the form for 3 with 3
 * inserted.
 */
fun InformerViewState(informer: TicketInformer.OnlyNTicketsAvailable): InformerViewState = InformerViewState(
    type = InformerType.ONLY_N_TICKETS_AVAILABLE,
    text = InformerText.Plain(
        TextModel.Plural(R.plurals.results_ticket_informer_only_n_tickets, informer.count, listOf(informer.count)),
    ),
)

/**
 * The informer argument only selects this overload; the object carries no data.
 */
@Suppress("UNUSED_PARAMETER")
fun InformerViewState(informer: TicketInformer.NotForTourists): InformerViewState = InformerViewState(
    type = InformerType.NOT_FOR_TOURISTS,
    text = InformerText.Plain(TextModel.Res(R.string.results_ticket_informer_not_for_tourists)),
)

@Suppress("UNUSED_PARAMETER")
fun InformerViewState(informer: TicketInformer.Charter): InformerViewState = InformerViewState(
    type = InformerType.CHARTER,
    text = InformerText.Plain(TextModel.Res(R.string.results_ticket_informer_charter)),
)

/**
 * Takes dependencies because its string is read now rather than resolved later.
 */
@Suppress("UNUSED_PARAMETER")
fun InformerViewState(
    informer: TicketInformer.NightFlight,
    dependencies: InformersViewStateMapperDependencies,
): InformerViewState = InformerViewState(
    type = InformerType.NIGHT_FLIGHT,
    text = InformerText.Spanned(dependencies.stringProvider.getString(R.string.results_ticket_informer_night_flight)),
)

@Suppress("UNUSED_PARAMETER")
fun InformerViewState(
    informer: TicketInformer.Baggage,
    dependencies: InformersViewStateMapperDependencies,
): InformerViewState = InformerViewState(
    type = InformerType.BAGGAGE,
    text = InformerText.Spanned(dependencies.stringProvider.getString(R.string.results_ticket_informer_baggage)),
)

@Suppress("UNUSED_PARAMETER")
fun InformerViewState(
    informer: TicketInformer.BaggageWithExtraPay,
    dependencies: InformersViewStateMapperDependencies,
): InformerViewState = InformerViewState(
    type = InformerType.BAGGAGE_WITH_EXTRA_PAY,
    text = InformerText.Spanned(dependencies.stringProvider.getString(R.string.results_ticket_informer_baggage_extra_pay)),
)

/**
 * The advert's domain is the string's only argument.
 */
fun InformerViewState(informer: TicketInformer.AdInformer): InformerViewState = InformerViewState(
    type = InformerType.AD,
    text = InformerText.Plain(TextModel.Res(R.string.results_ticket_informer_ad, listOf(informer.domain))),
)
