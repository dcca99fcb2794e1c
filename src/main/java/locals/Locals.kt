/*
 * Declares the composition locals that screens read for their system-bars controller, host
 * callbacks, screen controller and analytics. All are static, so providing a new value recomposes
 * everything under the provider. A default is built on first read where no provider is set.
 */
package locals

import androidx.compose.runtime.staticCompositionLocalOf
import controllers.SystemBarsController

/** The screen's system-bars controller (a fresh one where none is provided). */
val LocalSystemBarsController = staticCompositionLocalOf { SystemBarsController() }

/** What the screen tells its host; none is told where no host provides one. */
val LocalScreenCallbacks = staticCompositionLocalOf<callbacks.ScreenCallbacks> {
    object : callbacks.ScreenCallbacks { override fun onScreenShown() = Unit }
}

/** The screen's controller, released when the screen leaves (a fresh one where none is provided). */
val LocalScreenController = staticCompositionLocalOf { screen.ScreenController() }

/** The analytics the screens report to (analytics.LocalAnalyticsHelper), by the maintenance screen's name. */
val LocalEventTracker = analytics.LocalAnalyticsHelper
