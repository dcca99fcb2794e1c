/*
 * Gives survey pages one scrolling layout on a caller-chosen background. It has a top back or
 * close action, a centered image, and a caption and headline in a color that contrasts with the
 * background. Below them come a caller slot, then the content on a surface card rounded at the
 * top. BackClickHandler lets a page take over the system back while enabled.
 */
package template

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.SurveyTemplateState
import theme.appColors

/** Runs [onBack] for the system back while [enabled]; otherwise back goes on as usual. */
@Composable
fun BackClickHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

/**
 * A survey page on [backgroundColor]: the back action, the [illustration], [config]'s caption and
 * headline, the [header] slot, then [content] on a rounded card.
 */
@Composable
fun SurveyTemplate(
    config: SurveyTemplateState,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    onBackClick: () -> Unit,
    showCloseButton: Boolean,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    illustration: Int,
) {
    // Text on a dark page is white, on a light one the kit's text color.
    val textColor = if (backgroundColor.luminance() < 0.5f) Color.White else appColors().onSurface
    Column(modifier.fillMaxSize().background(backgroundColor).verticalScroll(rememberScrollState())) {
        // One button serves both purposes: it appears if either flag is set, and showCloseButton
        // decides the label.
        if (config.showBackButton || showCloseButton) {
            TextButton(onBackClick, Modifier.padding(8.dp), enabled = config.enableBackButton) {
                Text(if (showCloseButton) "Close" else "Back", color = textColor)
            }
        } else {
            // 56dp matches the button's space (a 40dp text button plus 8dp padding above and
            // below), so the image does not jump when the button is absent.
            Spacer(Modifier.height(56.dp))
        }
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            // A config image id of 0, which is never a valid resource, falls back to the
            // illustration argument.
            Image(painterResource(config.imageResId.takeIf { it != 0 } ?: illustration), null, Modifier.size(96.dp))
        }
        Text(config.caption, Modifier.padding(horizontal = 24.dp), color = textColor, fontSize = 13.sp)
        Text(config.headline, Modifier.padding(horizontal = 24.dp, vertical = 8.dp), color = textColor,
            fontSize = 20.sp, fontWeight = FontWeight.Bold)
        header()
        // The card's background is applied before its inner padding, so the 24dp vertical padding
        // sits inside the rounded card.
        Column(
            Modifier.fillMaxWidth().padding(top = 16.dp)
                .background(appColors().surface, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)).padding(vertical = 24.dp),
        ) { content() }
    }
}
