package com.travelpayouts.travel.sdk

import android.app.Application
import cyvatix.library.dependencies.DependenciesProvider

/**
 * The composition root: builds the app's object graph once and adds the `*Dependencies` that the
 * screens and views look up.
 */
class AppComposition(
    private val application: Application,
) {

    fun addTo(provider: DependenciesProvider) {
    }
}
