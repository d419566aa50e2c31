/*
 * Supplies the price alerts screen and starts searches on its behalf. Subscriptions live in
 * PriceAlertRepository, whose service is handed the flight search composition's searchService. A
 * search started from this screen goes through the shared searchApi with the Subscriptions source,
 * and the returned search sign then updates the required tickets. Formatting uses a fixed USD
 * currency and the device locale, both captured at construction.
 */
package com.travelpayouts.travel.sdk

import android.app.Application
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.ConfigurationCompat
import com.jetradar.utils.resources.StringProvider
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.starter.domain.usecase.UpdateRequiredTicketsUseCase
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment.DurationViewStateMapperDependencies
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment.ShortDurationFormatter
import cyvatix.context.subscriptions.feature.pricealert.home.ui.PriceAlertHomeDependencies
import cyvatix.context.subscriptions.feature.pricealert.home.ui.util.PriceAlertFormatters
import cyvatix.context.subscriptions.shared.pricealert.core.data.repository.PriceAlertRepository
import cyvatix.context.subscriptions.shared.pricealert.core.data.service.PriceAlertServiceStandIn
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.shared.currencies.CurrenciesRepository
import cyvatix.shared.formatter.numerical.NumericalFormatterFactory
import cyvatix.shared.formatter.numerical.NumericalToken
import cyvatix.shared.preferences.AppPreferences
import cyvatix.shared.price.domain.entity.CurrencyCode

/**
 * The price alerts' part of the object graph: the subscriptions on the price-alert service
 * stand-in, which prices directions on the flight search stand-in, and the price alerts screen.
 */
class PriceAlertsComposition(
    private val application: Application,
    preferences: SharedPreferences,
    appPreferences: AppPreferences,
    private val flightSearch: FlightSearchComposition,
) : PriceAlertHomeDependencies {

    /**
     * The host passed is the app's package name, read from the Application. This same repository
     * instance is also exposed by ResultsComposition, so the results screen and this screen work
     * on one object.
     */
    override val priceAlertRepository = PriceAlertRepository(
        PriceAlertServiceStandIn(preferences, flightSearch.searchService),
        CurrenciesRepository(appPreferences),
        host = application.packageName,
    )

    /**
     * The argument order here must match PriceAlertFormatters' constructor. The last argument is
     * the device's first locale, read once, so this instance does not follow a later locale
     * change. The currency code is the literal "usd" turned into a CurrencyCode through
     * CurrencyCode.from.
     */
    override val priceAlertFormatters = PriceAlertFormatters(
        NumericalFormatterFactory().getPriceInstance(application, NumericalToken.Price.REGULAR),
        // the searches' unified currency (FlightSearchComposition's search config)
        CurrencyCode.from("usd"),
        application.resources,
        object : DurationViewStateMapperDependencies {
            // A one-member anonymous implementation, built only to hand the duration formatter to
            // PriceAlertFormatters.
            override val shortDurationFormatter = ShortDurationFormatter(StringProvider(application))
        },
        ConfigurationCompat.getLocales(application.resources.configuration)[0],
    )

    /**
     * Has a getter and no stored value, so each read asks NotificationManagerCompat again. A user
     * turning notifications on or off in system settings is therefore seen on the next read.
     */
    override val areNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(application).areNotificationsEnabled()

    /**
     * with(flightSearch) makes the three names resolve to flightSearch's members. The use case is
     * only invoked from startSearch, which runs after construction has finished.
     */
    private val updateRequiredTickets = with(flightSearch) {
        UpdateRequiredTicketsUseCase(getSubscribedTicketsBySearchParams, addRequiredTickets, getSearchParams)
    }

    /**
     * The search is started first, because its returned sign is what updateRequiredTickets needs.
     * also then runs the update with that sign and the selected ticket, which may be null, and
     * hands the same sign back to the caller.
     */
    override fun startSearch(params: SearchParams, selectedTicket: TicketSign?) =
        flightSearch.searchApi.startSearch(params, SearchSource.Subscriptions).also { updateRequiredTickets(it, selectedTicket) }
}
