/*
 * Draws a Box in which a top-start Column holds a row of text and an optional check badge,
 * followed by label content supplied by the caller. An optional image sits at the bottom end. The
 * stored fields decide what appears, and invoking the object renders it into the given Composer.
 */
package ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import dimens.scaledDp
import dimens.scaledSp
import icons.Icon
import icons.IconBadge
import text.AppText
import theme.AppTheme

/**
 * `$verticalAlignment` decides whether the check badge is shown, and showCheck is the drawable
 * resource id for the corner image.
 */
private class CheckableLabelLambda(
    private val showCheck: Int?,
    private val label: Function3<ColumnScope, Composer, Int, Unit>,
    private val `$content`: String,
    private val `$verticalAlignment`: Boolean
) : Function2<Composer, Int, Unit> {

    /**
     * The composable lambda is cast to a plain (Composer, Int) function and called straight away
     * with the received arguments.
     */
    override operator fun invoke(composable: Composer, i: Int) = (@Composable {
        // Sizes go through scaledDp and scaledSp. Inside the Column, label gets the ColumnScope,
        // the same composer and a fixed 6.
        Box(
            modifier = Modifier,
            content = {
                Column(
                    modifier = Modifier.align(Alignment.TopStart)
                        .padding(top = scaledDp(16), start = scaledDp(20)),
                    verticalArrangement = Arrangement.spacedBy(scaledDp(6)),
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(scaledDp(6)),
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                AppText(
                                    text = `$content`,
                                    modifier = Modifier,
                                    fontSize = scaledSp(13)
                                )
                                if (`$verticalAlignment`) {
                                    IconBadge(
                                        null,
                                        icon = Icon.Check,
                                        background = Color(AppTheme.colors.primaryContainer.toULong()),
                                        tint = Color(AppTheme.colors.onPrimaryContainer.toULong())
                                    )
                                }
                            })
                        label.invoke(this, composable, 6)
                    }
                )
                if (showCheck != null) {
                    // Drawn only when showCheck is non-null. As a later Box child it is drawn over
                    // the Column at 72 scaled dp.
                    Image(
                        painter = painterResource(id = showCheck),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomEnd).size(scaledDp(72))
                    )
                }
            }
        )
    } as (Composer, Int) -> Unit)(composable, i)
}
