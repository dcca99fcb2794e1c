package analytics

/** The analytics the screens report to, by the name the UI kit calls it. */
typealias AnalyticsTracker = analytics3.AnalyticsHelper

/** The same analytics, by the name the maintenance screen (ChatNavigation.MaintenanceScreen) calls it. */
typealias EventTracker = analytics3.AnalyticsHelper
