/*
 * Starts the app-wide services. On creation it pulls four helpers from a lazily built
 * AppComponent, then configures analytics, notifications and the paywall in that order. On
 * termination it closes remote config. The helper fields are lateinit, so onCreate must run
 * injectAndCreate before it touches any of them.
 */
package com.fenlerex

import analytics3.AnalyticsHelper
import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import app.onboarding3.NotificationsHelper
import app.paywall.PaywallHelper
import remoteconfig.RemoteConfigHelper

open class FenleRexApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var remoteConfigHelper: RemoteConfigHelper
    lateinit var paywallHelper: PaywallHelper
    lateinit var notificationsHelper: NotificationsHelper
    lateinit var analyticsHelper: AnalyticsHelper
    var initialized = false
    /**
     * The lambda runs only when a component is first requested, so the AppComponent is built
     * inside injectAndCreate rather than at construction.
     */
    val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    fun injectAndCreate() {
        // The flag keeps injection to one run per instance, but super.onCreate is still called on
        // every call to injectAndCreate.
        if (!initialized) {
            initialized = true
            val appComponent = componentManager.generatedComponent() as AppComponent
            remoteConfigHelper = appComponent.remoteConfigHelper.get()
            paywallHelper = appComponent.paywallHelper.get()
            notificationsHelper = appComponent.notificationsHelper.get()
            analyticsHelper = appComponent.analyticsHelper.get()
        }
        super.onCreate()
    }

    override fun onCreate() {
        injectAndCreate()

        analyticsHelper.configure(this)

        notificationsHelper.initialize()

        paywallHelper.configureDornetia(this)

        // Only checks that remote config has been injected
        remoteConfigHelper
    }

    override fun onTerminate() {
        // Remote config is closed before the platform teardown runs.
        remoteConfigHelper.close()
        super.onTerminate()
    }
}
