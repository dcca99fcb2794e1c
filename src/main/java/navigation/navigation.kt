// Navigation (androidx.navigation) under the name the decompiled lambdas give it, joined once here.
package navigation

/** NavBackStackEntry */
typealias NavEntry = androidx.navigation.NavBackStackEntry

/** NavController */
typealias NavigationController = androidx.navigation.NavController

/** NavOptions */
typealias NavOptions = androidx.navigation.NavOptions

/** NavGraphBuilder */
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder

/** The navigator the credentials options dialog reads (com.fenlerex.AppNavigator); none given: it does nothing. */
val LocalAppNavigator = androidx.compose.runtime.staticCompositionLocalOf<com.fenlerex.AppNavigator> { {} }
