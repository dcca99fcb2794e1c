/*
 * Provides three lazy-list item bodies for the summary screen: a fixed top gap, a centered header
 * with title and subtitle, and a bottom gap. Because they are object properties, the same lambda
 * instances are returned on every access. All sizes go through Dimens scaling, so they follow its
 * scaled dp and sp rules.
 */
package app.longevity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.fenlerex.ui.AppThemeTokens
import app.dimens.Dimens
import app.country.NavigationBarInsets
import app.navigation.login.StyledText

internal object SummaryScreenComposables {

    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.scaledDp(120)))
    }

    /**
     * Header layout: the title, a 16 scaled dp gap, the description in smaller text with a 17 sp
     * line height, then 24 scaled dp before the content below.
     */
    val summaryHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.scaledDp(24)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(
                text = "Longevity Plan Summary",
                modifier = Modifier,
                fontSize = Dimens.scaledSp(20),
                style = AppThemeTokens.typography().headline,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(Dimens.scaledDp(16)))
            StyledText(
                text = "This vital first step sets the foundation for managing your health and extending your life.",
                modifier = Modifier,
                fontSize = Dimens.scaledSp(11),
                lineHeight = Dimens.scaledSp(17),
                style = AppThemeTokens.typography().body,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(Dimens.scaledDp(24)))
        }
    }

    /**
     * Adds the system navigation bar's bottom inset to 96 scaled dp, so the last item stays clear
     * of the bar on devices with a larger inset.
     */
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(NavigationBarInsets.bottomInset() + Dimens.scaledDp(96)))
    }
}
