/*
 * Renders a next button's content: a static primary-coloured arrows-rotate icon above a "Next"
 * label, centred across the full width with 6 scaled dp between them. Unlike the loading content,
 * this icon does not spin.
 */
package app.guide.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icons.IconName
import app.model.Dimens
import app.fenlerex.ui.AppThemeTokens
import app.ui.components.AppIcon
import app.ui.text.LinkText

internal object NextButtonContent {
    @Composable
    operator fun invoke() {
        Column(
            Modifier.fillMaxWidth(),
            Arrangement.spacedBy(Dimens.scaledDp(6), Alignment.CenterVertically),
            Alignment.CenterHorizontally
        ) {
            AppIcon(
                IconName.ArrowsRotate,
                Modifier,
                Dimens.scaledSp(18),
                AppThemeTokens.colors.primary
            )
            LinkText("Next", style = AppThemeTokens.typography.label)
        }
    }
}
