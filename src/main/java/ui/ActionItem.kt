package ui

import actions.ActionItemModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import dimens.scaledDp
import text.AppText

/** A settings action's row (ChatNavigation.ActionList): its name; [onClick] runs it. */
@Composable
fun ActionItem(action: ActionItemModel, onClick: () -> Unit, modifier: Modifier = Modifier) = AppText(
    action.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() },
    modifier.clickable(onClick = onClick).padding(horizontal = 30.scaledDp, vertical = 16.scaledDp),
    AppTheme.colors.primary,
)
