// The plan section's kit composables, R8's short package T7, written from RaceNavigation's calls.
package T7

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import components.PlanScaffold

/** androidx.activity.compose.BackHandler */
@Composable
fun PlanBackHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

/** The section's frame (components.PlanScaffold): the plan's title, the category's name, then its picture, its count label and [content]. */
@Composable
fun PlanSectionScaffold(title: String, subtitle: String, iconRes: Int?, onBackClick: () -> Unit, modifier: Modifier, headerLabel: String, content: @Composable () -> Unit) =
    PlanScaffold(title, subtitle, modifier, onBackClick) {
        // The picture is a 96dp square with no content description, and a null iconRes leaves it
        // out.
        if (iconRes != null) Image(painterResource(iconRes), null, Modifier.size(96.dp))
        // Appends " added" to headerLabel, so "3 items" shows as "3 items added".
        Text("$headerLabel added")
        // The caller's content follows the picture and count label inside PlanScaffold's body.
        content()
    }

/** The section's foot: the primary button and, where there is one, the secondary. */
@Composable
fun PlanBottomButtons(primaryText: String, secondaryText: String?, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, modifier: Modifier) =
    Column(modifier.fillMaxWidth()) {
        // Both buttons fill the column's width, and modifier applies to the column rather than to
        // the buttons.
        Button(onPrimaryClick, Modifier.fillMaxWidth()) { Text(primaryText) }
        // A null secondaryText drops the text button, so onSecondaryClick is never called from
        // here in that case.
        if (secondaryText != null) TextButton(onSecondaryClick, Modifier.fillMaxWidth()) { Text(secondaryText) }
    }
