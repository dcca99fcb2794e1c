package analytics3

import android.app.Application
import app.model.User

/**
 * No-op implementation; all methods do nothing.
 */
class NoOpAnalytics : AnalyticsHelper {
    override fun configure(application: Application) {
        // No-op
    }

    override fun identify(user: User) {
        // No-op
    }

    override fun trackFirstLaunch() {
        // No-op
    }

    override fun track(event: LoadSuspendLambda) {
        // No-op
    }

    override fun trackRevenue(currencyCode: String, currencySymbol: String, productId: String, amount: Double) {
        // No-op
    }

    override fun flush() {
        // No-op
    }
}
