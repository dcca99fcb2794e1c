package longevityplan

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import plan.SummaryLongevityPlanNavigation

/** To the longevity plan's summary (NavigationActionAdapter 25). */
fun NavController.navigateToSummaryLongevityPlan(showBack: Boolean, navOptions: NavOptions?) =
    SummaryLongevityPlanNavigation.navigateToSummary(this, showBack, navOptions)
