/*
 * Registers, and navigates to, a paywall route that shows no content of its own.
 */
package upgrade

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

/**
 * The paywall destination. The paywall itself is the paywall SDK's: entering the route runs
 * [addPaywallRoute]'s callback once, which registers the campaign placement with it.
 */
object PaywallNavigation {
    const val ROUTE = "paywall_route"

    fun addPaywallRoute(builder: NavGraphBuilder, onShow: () -> Any) {
        builder.composable(ROUTE) {
            // Keyed on Unit, so onShow runs once each time the destination enters composition, not
            // on every recomposition. Its result is ignored.
            LaunchedEffect(Unit) { onShow() }
        }
    }

    fun navigatePaywall(router: NavController, navOptions: NavOptions?) {
        router.navigate(ROUTE, navOptions)
    }
}
