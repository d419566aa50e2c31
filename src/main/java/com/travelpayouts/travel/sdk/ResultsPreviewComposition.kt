/*
 * Builds the results screen's ticket previews and the tickets' price-alert subscription status. A
 * preview comes from CreateTicketPreviewUseCaseImpl, which combines three things: the marketing
 * carrier, a price converted through CurrenciesRepository with CurrencyRates.rubRates, and a
 * cashback state from the login check. TicketPreviewViewStateFactory then formats that preview
 * with a price formatter, strings and the device locale. ResultsComposition exposes both the
 * factory and the subscription status.
 */
package com.travelpayouts.travel.sdk

import android.app.Application
import androidx.core.os.ConfigurationCompat
import com.jetradar.utils.resources.StringProvider
import cyvatix.context.flights.results.shared.results.domain.ticket.ConvertProposalPriceUseCase
import cyvatix.context.flights.results.shared.results.domain.ticket.CreateTicketPreviewUseCase
import cyvatix.context.flights.results.shared.results.domain.ticket.CreateTicketPreviewUseCaseImpl
import cyvatix.context.flights.results.shared.results.presentation.TicketPreviewViewStateFactory
import cyvatix.context.subscriptions.shared.common.domain.ticket.GetTicketsSubscriptionStatusUseCase
import cyvatix.flights.search.shared.view.cashbackamount.domain.GetCashbackAmountDomainStateUseCase
import cyvatix.shared.auth.SignInStandIn
import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase
import cyvatix.shared.currencies.CurrenciesRepository
import cyvatix.shared.formatter.numerical.NumericalFormatterFactory
import cyvatix.shared.formatter.numerical.NumericalToken
import cyvatix.shared.preferences.AppPreferences
import cyvatix.shared.priceutils.CurrencyRates

/**
 * The results screen's ticket previews: the preview of a ticket's proposal, its rows' view states
 * and the tickets' price-alert subscription status.
 */
class ResultsPreviewComposition(
    application: Application,
    flightSearch: FlightSearchComposition,
    appPreferences: AppPreferences,
) {

    /**
     * Takes both inputs from FlightSearchComposition. PriceAlertsComposition's
     * updateRequiredTickets uses the same getSubscribedTicketsBySearchParams.
     */
    val getTicketsSubscriptionStatus = GetTicketsSubscriptionStatusUseCase(flightSearch.getSearchParams, flightSearch.getSubscribedTicketsBySearchParams)

    /**
     * Gets a new CurrenciesRepository over the given AppPreferences, separate from
     * PriceAlertsComposition's, and its own SignInStandIn.
     */
    internal val createTicketPreview: CreateTicketPreviewUseCase = CreateTicketPreviewUseCaseImpl(
        flightSearch.getFlightMarketingCarrier,
        ConvertProposalPriceUseCase(CurrenciesRepository(appPreferences), CurrencyRates.rubRates),
        GetCashbackAmountDomainStateUseCase(IsUserLoggedInUseCase(SignInStandIn())),
    )

    /**
     * The locale is the device's first, read once when this class is built. Previews made by this
     * instance keep that locale after a system locale change.
     */
    val ticketPreviewViewStateFactory = TicketPreviewViewStateFactory(
        createTicketPreview,
        NumericalFormatterFactory().getPriceInstance(application, NumericalToken.Price.REGULAR),
        StringProvider(application),
        ConfigurationCompat.getLocales(application.resources.configuration)[0],
    )
}
