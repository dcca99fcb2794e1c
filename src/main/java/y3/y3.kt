// R8's short names of Navigation (androidx.navigation), joined once here.
package y3

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.navArgument

/** NavController */
typealias D_2 = NavController
/** NavOptions */
typealias G_2 = NavOptions
/** NavGraphBuilder */
typealias B_2 = NavGraphBuilder
/** NamedNavArgument */
typealias e_2 = NamedNavArgument
/** NavController.navigate(route, navOptions) */
fun NavController.Companion.m(controller: NavController, route: String, navOptions: NavOptions?) = controller.navigate(route, navOptions)

/** NamedNavArgumentKt */
object f_2 {
    /** navArgument */
    fun g(name: String, builder: NavArgumentBuilder.() -> Unit) = navArgument(name, builder)
}
