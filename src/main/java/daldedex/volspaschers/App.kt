/*
 * Declares the application class, whose config turns on the flights, hotels, rental cars and app
 * info tabs, with rental cars using a booking form URL.
 */
package daldedex.volspaschers

import com.travelpayouts.travel.sdk.Config
import com.travelpayouts.travel.sdk.TravelApp

class App : TravelApp() {

    override val config: Config = Config(
        tabs = setOf(
            Config.Tab.Flights,
            Config.Tab.Hotels,
            Config.Tab.RentalCars(
                bookingFormUrl = "https://rentalcars.tp.st/KGWUYL6L"
            ),
            Config.Tab.AppInfo,
        ),
    )
}
