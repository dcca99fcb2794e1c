/*
 * Captures every argument of one LinkText call so that the call can be made again later with a
 * fresh composer.
 */
package app.survey3

import android.content.Context
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.UriHandler
import app.navigation.documents.spreadBits
import app.navigation.login.LinkText

/**
 * Every field is immutable and read only by invoke, so repeated calls pass identical values.
 */
class ScreenContentLambda(
    val `$text`: String,
    val `$textStyle`: Modifier,
    val `$backgroundColor`: Long,
    val `$contentColor`: Long,
    val `$borderColor`: Long,
    val `$shape`: FontFamily,
    val `$border`: FontWeight?,
    val `$maxLines`: Int,
    val `$minLines`: Int,
    val `$overflow`: Int,
    val `$fontFamily`: UriHandler,
    val `$durationMillis`: Long,
    val `$enabled`: Boolean,
    val `$onClick`: Function1<String, Unit>,
    val `$colors`: Shadow?,
    val `$contentShape`: FontFamily,
    val `$context`: Context,
    val `$onValueChange`: Function1<Any?, Unit>,
    val `$$changed`: Int,
    val `$$changed1`: Int,
    val `$default`: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The changed argument passed here is ignored; the captured change flags are used in its
     * place.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // The arguments keep their captured order. The first change flags get their lowest bit set
        // before going to spreadBits, the second go to spreadBits unchanged, and the default mask
        // is passed as captured.
        LinkText(
            `$text`,
            `$textStyle`,
            `$backgroundColor`,
            `$contentColor`,
            `$borderColor`,
            `$shape`,
            `$border`,
            `$maxLines`,
            `$minLines`,
            `$overflow`,
            `$fontFamily`,
            `$durationMillis`,
            `$enabled`,
            `$onClick`,
            `$colors`,
            `$contentShape`,
            `$context`,
            `$onValueChange`,
            composer,
            spreadBits(`$$changed` or 1),
            spreadBits(`$$changed1`),
            `$default`
        )
    }
}
