/*
 * Registers one composable destination under a fixed route and provides the call that navigates to
 * it. The screen shows an update message and a button that opens the app's store page through a
 * market URI. Both functions read the same ROUTE constant, so changing it moves the destination
 * and the navigation together.
 */
package settings

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

/** The update route (the start-up flow's ConfirmScreen, NextScreen.Dashboard) as the nav graph names it. */
object SettingsNavigation {
    private const val ROUTE = "update_route"

    /** The server's minimum version is above the app's: no way on but the store's page of the app. */
    fun addSettingsRoute(builder: NavGraphBuilder) = builder.composable(ROUTE) {
        val context = LocalContext.current
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(24.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
            Text("A new version of the app is available. Update to continue.", textAlign = TextAlign.Center)
            Button({
                // The package name comes from the running context, so the link always points at
                // the installed app's own id.
                val uri = Uri.parse("market://details?id=${context.packageName}")
                // NEW_TASK lets the start work from a non-activity context. runCatching swallows
                // the failure when no app handles market URIs, so the tap then does nothing.
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }) { Text("Update") }
        }
    }

    fun navigateToSettings(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
