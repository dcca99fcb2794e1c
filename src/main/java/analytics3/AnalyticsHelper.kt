package analytics3

import android.app.Application
import app.model.User

/**
 * Where the app sends who the user is and what they do.
 */
interface AnalyticsHelper {
    fun configure(application: Application)

    fun identify(user: User)

    fun trackFirstLaunch()

    fun track(event: LoadSuspendLambda)

    fun trackRevenue(currencyCode: String, currencySymbol: String, productId: String, amount: Double)
}
