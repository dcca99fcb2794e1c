// The plan section's kit composables, R8's short package T7, written from RaceNavigation's calls.
package T7

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.insets.topBarPadding

/** androidx.activity.compose.BackHandler */
@Composable
fun PlanBackHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

/** The section's frame: back, the plan's title, the category's picture and name, its count label, then [content] (scrolling, with room for the buttons at the foot). */
@Composable
fun PlanSectionScaffold(title: String, subtitle: String, iconRes: Int?, onBackClick: () -> Unit, modifier: Modifier, headerLabel: String, content: @Composable () -> Unit) =
    Column(modifier.fillMaxSize().topBarPadding().padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
        TextButton(onBackClick) { Text("Back") }
        Text(title, style = MaterialTheme.typography.titleLarge)
        if (iconRes != null) Image(painterResource(iconRes), null, Modifier.size(96.dp))
        Text(subtitle, style = MaterialTheme.typography.titleMedium)
        Text("$headerLabel added")
        content()
        Spacer(Modifier.height(160.dp))
    }

/** The section's foot: the primary button and, where there is one, the secondary. */
@Composable
fun PlanBottomButtons(primaryText: String, secondaryText: String?, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, modifier: Modifier) =
    Column(modifier.fillMaxWidth()) {
        Button(onPrimaryClick, Modifier.fillMaxWidth()) { Text(primaryText) }
        if (secondaryText != null) TextButton(onSecondaryClick, Modifier.fillMaxWidth()) { Text(secondaryText) }
    }
