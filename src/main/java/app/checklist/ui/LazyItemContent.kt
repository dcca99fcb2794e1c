/*
 * Holds three fixed LazyColumn item blocks for the checklist: a top gap, an action-items caption
 * and a bottom gap.
 */
package app.checklist.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.country.NavigationBarInsets
import app.fenlerex.ui.AppThemeTokens
import app.navigation.login.StyledText
import app.ui.AppSpacer
import dimens.Dimens

object LazyItemContent {

    @JvmField
    val SPACER_BEFORE: @Composable LazyItemScope.() -> Unit = {
        AppSpacer(Modifier.height(Dimens.dp(16)))
    }

    @JvmField
    val ACTION_ITEMS_HEADER: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.dp(4))
        ) {
            // Caption at 12 sp in the regular font, text colour set to 0.6 alpha; the row adds 4
            // dp beneath it.
            StyledText(
                "Add these to your Action Items",
                Modifier,
                color = AppThemeTokens.colors.text.copy(alpha = 0.6f),
                fontSize = Dimens.sp(12),
                fontFamily = AppThemeTokens.fonts.regular
            )
        }
    }

    /**
     * Adds the navigation bar height to the 16 dp gap, e.g. a 48 dp bar gives 64 dp, so the list's
     * end clears the system bar.
     */
    @JvmField
    val SPACER_AFTER: @Composable LazyItemScope.() -> Unit = {
        val navigationBarHeight = NavigationBarInsets.height()
        AppSpacer(Modifier.height(Dimens.dp(16) + navigationBarHeight))
    }
}
