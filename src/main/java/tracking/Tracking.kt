/*
 * Adapts screen-view tracking and the creation of Hilt's view-model factory to calls that take an
 * explicit composer. Each body runs through Z.call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tracking

import Z.call
import analytics.AnalyticsTracker
import analytics.TrackScreen
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * TrackScreenView chooses between TrackScreen's overloads. Without a tracker it calls the
 * one-argument form, which uses the provided analytics.
 */
object ScreenTracking {
    /** Reports the screen [name] once, to [tracker] or the provided analytics. */
    fun TrackScreenView(name: String, tracker: AnalyticsTracker?, composer: Composer, changed: Int, defaults: Int) =
        composer.call { if (tracker == null) TrackScreen(name) else TrackScreen(name, tracker) }
}

/**
 * The factory is built inside the composer call, so it has to be requested from composition.
 */
object ViewModelFactories {
    /** Hilt's view-model factory for [owner] (null when the owner is no navigation entry). */
    fun createFactory(owner: ViewModelStoreOwner, composer: Composer) = composer.call { createHiltViewModelFactory(owner) }
}

/** The Amplitude client RemoteDataSource.getTracker is handed. */
typealias AmplitudeInstance = com.amplitude.android.Amplitude
