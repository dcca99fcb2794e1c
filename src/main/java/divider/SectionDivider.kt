package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fenlerex.ui.AppThemeTokens

/** The kit's thin line between sections (ChatNavigation.ActionList's, above the version). */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier, color = AppThemeTokens.colors.primary.copy(alpha = 0.1f))
