/*
 * Draws a row with a rotating arrow button, a title, a label and, when expanded, a description,
 * with an optional close button laid over the top-end corner. The composable only reads
 * expanded.value. The caller's onExpandClick must change that state, which then drives both the
 * arrow angle and whether the description is composed.
 */
package app.onboarding

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.buttons.IconActionButton
import app.dimens.scaledDp
import app.dimens.scaledSp
import app.icons.AppIcon
import app.iconstyle.IconStyle
import text.AppText
import theme.appColors
import theme.appTypography
import com.launchdarkly.sdk.android.G_2

/**
 * Section with an arrow button that expands it. The arrow turns by 90 degrees and the description
 * shows while the section is expanded. A close button is shown when [onClose] is not null.
 */
@Composable
fun ExpandableSection(
    onClose: (() -> Unit)?,
    onExpandClick: () -> Unit,
    enabled: Boolean,
    expanded: MutableState<Boolean>,
    title: String,
    label: String,
    labelColor: Color,
    description: String,
) {
    // A Box wraps the row so the close button can be aligned to its top-end corner, on top of the
    // row content.
    Box {
        // animateContentSize animates the height change over 250 ms when the description appears
        // or disappears.
        Row(
            modifier =
                Modifier
                    .animateContentSize(animationSpec = tween(durationMillis = 250))
                    .padding(vertical = scaledDp(14)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Rotation state of an icon button
            val rotation by animateFloatAsState(
                // If expanded, rotate by 90 degrees
                targetValue = if (expanded.value) 90f else 0f,
                animationSpec = tween(durationMillis = 250),
                label = "Rotation icon button",
            )
            // The 0 to 90 degree turn uses the same 250 ms duration as the size change, so the
            // arrow turns while the section grows or shrinks.
            IconActionButton(
                icon = AppIcon.AngleRight,
                onClick = onExpandClick,
                modifier =
                    Modifier.graphicsLayer {
                        // Rotation is set in graphicsLayer, which turns the icon as drawn without
                        // changing its measured size or position in the row.
                        rotationZ = rotation
                    },
                tint = appColors().textPrimary.copy(alpha = 0.6f),
                style = IconStyle.Light,
                enabled = enabled,
            )

            // The end paddings keep the text away from the top-end corner, where the close button
            // is placed.
            Column(
                modifier = Modifier.padding(end = scaledDp(22)),
                verticalArrangement = Arrangement.spacedBy(scaledDp(6)),
            ) {
                AppText(
                    text = title,
                    modifier = Modifier.padding(end = scaledDp(24)),
                    color = appColors().textPrimary,
                    fontSize = scaledSp(17),
                    lineHeight = scaledSp(21),
                    style = appTypography().body,
                    maxLines = 5,
                )

                // The label text, its colour and white are handed to G_2.b together with a plain
                // Modifier.
                G_2.b(label, Modifier, null, labelColor, Color.White)

                // Shows the description if expanded
                if (expanded.value) {
                    AppText(
                        text = description,
                        modifier = Modifier,
                        color = appColors().textPrimary.copy(alpha = 0.6f),
                        fontSize = scaledSp(11),
                        lineHeight = scaledSp(14),
                        style = appTypography().caption,
                    )
                }
            }
        }

        // Shows clickable xmark icon if onClose is not null
        if (onClose != null) {
            // enabled applies only to the arrow; the close button stays clickable whenever onClose
            // is given.
            IconActionButton(
                icon = AppIcon.Xmark,
                onClick = onClose,
                modifier = Modifier.align(Alignment.TopEnd).padding(scaledDp(4)),
                tint = appColors().textPrimary.copy(alpha = 0.6f),
            )
        }
    }
}
