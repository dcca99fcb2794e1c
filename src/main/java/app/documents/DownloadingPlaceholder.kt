/*
 * Provides one stateless composable shown while a document downloads: a horizontally centered
 * column with a message above an indeterminate spinner.
 */
package app.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.fenlerex.ui.AppThemeTokens
import app.navigation.login.StyledText
import dimens.Dimens

object DownloadingPlaceholder {

    /**
     * Fills the available width with scaled padding of 24 horizontally and 12 vertically, and the
     * same 12 separates the text from the spinner.
     */
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.scaledDp(24), vertical = Dimens.scaledDp(12)),
            verticalArrangement = Arrangement.spacedBy(Dimens.scaledDp(12)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Centered text of size 13 with a line height of 17, so wrapped lines stay evenly
            // spaced.
            StyledText(
                text = "One moment, we are downloading your document",
                modifier = Modifier,
                color = AppThemeTokens.colors().textPrimary,
                fontSize = Dimens.scaledSp(13),
                lineHeight = Dimens.scaledSp(17),
                textAlign = TextAlign.Center,
            )
            // No progress value is passed, so the indicator spins indefinitely instead of showing
            // a fraction; it reuses the text color.
            CircularProgressIndicator(color = AppThemeTokens.colors().textPrimary)
        }
    }
}
