package analytics

/** The analytics the screens report to, by the name the UI kit calls it. */
typealias AnalyticsTracker = analytics3.AnalyticsHelper
