/*
 * A controlled Material 3 checkbox: the caller owns the checked state and receives each toggle,
 * and only the checked colour differs from CheckboxDefaults.
 */
package checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.appColors

/** The box a user ticks to agree; ticked in the kit's accent colour. */
@Composable
fun ConsentCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier) {
    Checkbox(checked, onCheckedChange, modifier, colors = CheckboxDefaults.colors(checkedColor = appColors().accent))
}
