package ui

import actions.ActionItemModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import dimens.scaledDp
import text.AppText

/** A settings action's row (ChatNavigation.ActionList): its name in title case ("Log Out"); [onClick] runs it. */
@Composable
fun ActionItem(action: ActionItemModel, onClick: () -> Unit, modifier: Modifier = Modifier) = AppText(
    action.name.split('_').joinToString(" ") { it.lowercase().replaceFirstChar(Char::uppercase) },
    modifier.clickable(onClick = onClick).padding(horizontal = 30.scaledDp, vertical = 16.scaledDp),
    AppTheme.colors.primary,
)
