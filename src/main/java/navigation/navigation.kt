// Navigation (androidx.navigation) under the name the decompiled lambdas give it, joined once here.
package navigation

/** NavBackStackEntry */
typealias NavEntry = androidx.navigation.NavBackStackEntry
