package com.travelpayouts.travel.sdk

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import daldedex.volspaschers.R

/**
 * One bottom tab per [Config.tabs] entry, in set order.
 */
class LauncherActivity : AppCompatActivity() {

    private val tabs: List<Config.Tab> by lazy { (application as TravelApp).config.tabs.toList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

        val bottomNavigation = ActivityCompat.requireViewById<BottomNavigationView>(this, R.id.bottom_navigation)
        tabs.forEachIndexed { index, tab ->
            bottomNavigation.menu.add(Menu.NONE, index, index, tab.title).setIcon(R.drawable.ic_tab)
        }
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        if (savedInstanceState == null) {
            showTab(0)
        }
    }

    private fun showTab(index: Int) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.tab_container, tabs[index].createFragment())
            .commitNow()
    }

    private val Config.Tab.title: Int
        get() = when (this) {
            Config.Tab.Flights -> R.string.tab_flights
            Config.Tab.Hotels -> R.string.tab_hotels
            is Config.Tab.RentalCars -> R.string.tab_rental_cars
            Config.Tab.AppInfo -> R.string.tab_app_info
        }

    private fun Config.Tab.createFragment(): Fragment = when (this) {
        is Config.Tab.RentalCars -> RentalCarsFragment.create(bookingFormUrl)
        else -> TitleFragment.create(title)
    }
}
