package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import theme.AppTheme
import theme.ThemeDefaults

/** The surface every dialog's content sits on (ListHelpers.basicDialog's): the kit's background, rounded. */
@Composable
fun DialogSurface(content: @Composable () -> Unit) =
    Surface(shape = RoundedCornerShape(ThemeDefaults.cornerRadius), color = AppTheme.colors().background, content = content)
