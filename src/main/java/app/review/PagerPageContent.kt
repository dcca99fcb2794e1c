/*
 * Renders one pager page by looking up its type in pageTypes and showing the matching preview,
 * filled from state's fields. Most pages share a shadowed, rounded frame modifier. When pictures
 * has an entry at the page index, that picture is attached to the frame through a ValueCallback. A
 * missing pictures entry only drops the picture.
 */
package app.review

import android.graphics.Picture
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import app.chart.ChartPreview
import app.common.ValueCallback
import app.components.ActionPreview
import app.dimens.scaledDp
import app.number.NumberPreview
import app.previews.BadgePreview
import app.previews.CounterPreview
import app.progress.ProgressPreview
import app.theme.appColors
import app.toggle.TogglePreview
import kotlinx.collections.immutable.ImmutableList

class PagerPageContent(
    private val pageTypes: ImmutableList<DocumentPageType>,
    private val state: ScreenState,
    private val pictures: List<Picture>,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pager: PagerScope, page: Int) {
        // Unkeyed, so the picture found on first composition of this page stays fixed, even if
        // pictures changes later.
        val picture = remember { pictures.getOrNull(page) }
        // The shadow is applied before the clip, so it is drawn outside the rounded shape rather
        // than cut off. Both use a 32 scaled-dp corner.
        var modifier = d7.a_2.V(Modifier, 0.8f)
            .shadow(scaledDp(4), RoundedCornerShape(scaledDp(32)))
            .clip(RoundedCornerShape(scaledDp(32)))
        if (picture != null) {
            modifier = androidx.compose.ui.draw.a_2.b(modifier, ValueCallback(picture, 9))
        }

        when (pageTypes.getOrNull(page)) {
            DocumentPageType.COUNTER -> {
                CounterPreview(state.counterValue, state.counterLabel, state.counterGoal, modifier)
            }

            DocumentPageType.PROGRESS -> {
                ProgressPreview(state.progressValue, state.progressLabel, state.progressTarget, modifier)
            }

            DocumentPageType.ACTION -> {
                val action = state.action
                // Rebuilt only when a different ScreenState arrives.
                val onClick = remember(state) { PageClickAction(state, 0) }
                // Built afresh, so this page gets no picture drawn behind it
                ActionPreview(
                    action,
                    onClick,
                    d7.a_2.V(Modifier, 0.8f)
                        .shadow(scaledDp(4), RoundedCornerShape(scaledDp(32)))
                        .clip(RoundedCornerShape(scaledDp(32))),
                )
            }

            DocumentPageType.CHART -> {
                ChartPreview(state.chartEntries, state.chartLabels, modifier)
            }

            DocumentPageType.BADGE -> {
                BadgePreview(state.badgeText, state.badgeIcon, state.badgeColor, modifier)
            }

            DocumentPageType.TOGGLE -> {
                TogglePreview(state.toggleTitle, state.toggleSubtitle, state.toggleChecked, modifier)
            }

            DocumentPageType.NUMBER -> {
                // The count is shown as its decimal string, so 42 becomes "42".
                NumberPreview(state.numberTitle, state.count.toString(), state.numberCaption, modifier)
            }

            DocumentPageType.PLACEHOLDER -> {
                // The aspect ratio is width divided by height, so a 180 dp wide placeholder is 320
                // dp tall.
                Spacer(modifier.aspectRatio(0.5625f).background(appColors().placeholder, RectangleShape))
            }

            // A page index outside pageTypes composes nothing, not even the frame.
            null -> {
            }
        }
    }
}
