package com.travelpayouts.travel.sdk

import android.app.Application
import cyvatix.library.dependencies.DependenciesProvider
import cyvatix.library.dependencies.HasDependenciesProvider

/**
 * The app's root: holds the [config] and the root [DependenciesProvider] that screens and views
 * find their dependencies through.
 */
abstract class TravelApp : Application(), HasDependenciesProvider {

    abstract val config: Config

    override val dependenciesProvider: DependenciesProvider by lazy {
        DependenciesProvider(owner = this::class)
    }

    override fun onCreate() {
        super.onCreate()
        // Composition happens after super.onCreate(). The provider is created lazily on first
        // access, here.
        AppComposition(this).addTo(dependenciesProvider)
    }
}
