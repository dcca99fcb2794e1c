/*
 * Declares a one-level shadow enum and exposes LocalAnalyticsHelper under another name.
 */
package design

import analytics.LocalAnalyticsHelper

/** How far a shadow lifts its surface. */
enum class ShadowLevel { Low }

object TrackerLocals {
    /** The analytics the screens report to. */
    val localTracker = LocalAnalyticsHelper
}
