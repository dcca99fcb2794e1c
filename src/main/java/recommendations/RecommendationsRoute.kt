package recommendations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.plans.SwitchingLambda
import com.fenlerex.AppNavigator

/**
 * The recommendations route's content (ListHelpers.registerRecommendationsRoute): SwitchingLambda's
 * kind 1, the category's subcategories and the selected one's recommendation over the entry's
 * RecommendationViewModel; [navigator] leaves it.
 */
@Composable
fun RecommendationsRoute(navigator: AppNavigator, backStackEntry: NavBackStackEntry) = SwitchingLambda(navigator, 1)(backStackEntry)
