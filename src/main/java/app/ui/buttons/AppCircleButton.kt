package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.fenlerex.ui.AppThemeTokens

/** [content] centred on a round badge in the kit's icon background that runs [onClick]. */
@Composable
fun AppCircleButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Box(modifier.clip(CircleShape).background(AppThemeTokens.colors().iconBackground).clickable(onClick = onClick), Alignment.Center) { content() }
