/*
 * Hosts the Compose UI and wires Hilt injection into the activity by hand. The constructor
 * registers a context-available listener, and ComponentActivity fires it inside super.onCreate.
 * createWithSavedStateHandle makes that call first in onCreate, so the @Inject fields are set
 * before setContent, onStart and onNewIntent use them. One component manager is created lazily
 * under a lock and shared by injection and the saved-state holder; onDestroy clears that holder.
 */
package com.fenlerex

import analytics3.AnalyticsHelper
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import consent.ConsentHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import deeplink.DeeplinkHelper
import haptics.HapticHelper
import javax.inject.Inject
import app.onboarding3.NotificationsHelper
import app.paywall.PaywallHelper
import rating.RatingHelper
import remoteconfig.RemoteConfigHelper

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Volatile lets a thread's unlocked first check in componentManager see a manager that another
     * thread wrote under the lock.
     */
    @Volatile
    var activityComponentManager: ActivityComponentManager? = null
    @Inject lateinit var hapticHelper: HapticHelper
    @Inject lateinit var analyticsHelper: AnalyticsHelper
    @Inject lateinit var deeplinkHelper: DeeplinkHelper
    @Inject lateinit var remoteConfigHelper: RemoteConfigHelper
    @Inject lateinit var paywallHelper: PaywallHelper
    @Inject lateinit var notificationsHelper: NotificationsHelper
    @Inject lateinit var ratingHelper: RatingHelper
    @Inject lateinit var consentHelper: ConsentHelper
    var savedStateHandleHolder: SavedStateHandleHolder? = null
    val componentManagerLock = Any()
    var injected = false

    init {
        // Injects the dependencies once a context is available
        addOnContextAvailableListener {
            // The flag stops a second context-available event from injecting the fields again.
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    fun componentManager(): ActivityComponentManager {
        // Double-checked creation: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    fun createWithSavedStateHandle(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is fetched only when the Application is a generated component manager;
        // otherwise the field stays null and the safe call in onDestroy skips clear.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // An invalid holder is given this activity's default creation extras so it can serve
            // view models created later.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Hilt's activity factory receives the platform default factory to delegate to.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onStart() {
        super.onStart()
        // deeplinkHelper is already injected here, because onCreate ran super.onCreate before
        // onStart.
        deeplinkHelper.startSession(this@MainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithSavedStateHandle(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            FenleRexApp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return the new intent, not the
        // one that first launched the activity.
        setIntent(intent)
        // A new session starts only when the extra is present and true; an intent with the extra
        // set to false, or without it, leaves the current session alone.
        if (intent.hasExtra("branch_force_new_session") &&
            intent.getBooleanExtra("branch_force_new_session", false)) {
            deeplinkHelper.startSessionFromIntent(this)
        }
    }
}
