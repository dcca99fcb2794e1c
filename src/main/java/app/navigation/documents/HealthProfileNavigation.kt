/*
 * Provides Compose UI for a credentials screen and a credential-options dialog, plus two helpers:
 * one turns a JSONArray into a list of JSONObjects, the other fills a Bundle with Google ID
 * sign-in option keys. The screen and the dialog both draw their items through LabelText, so that
 * text style is set in one place. The screen reports itself through TrackScreen and calls
 * callbacks.onScreenShown when it enters composition. The dialog sends each option tap to one of
 * two callbacks, chosen by showBestOption. Nothing is shared between calls apart from values held
 * by Compose's remember.
 */
package app.navigation.documents

import analytics.TrackScreen
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import callbacks.ScreenCallbacks
import common.ShapeIcon
import app.ui.state.FlagHolder
import dimens.scaledDp
import dimens.scaledSize
import gradients.gradientBrush
import kotlinx.collections.immutable.ImmutableList
import locals.LocalScreenCallbacks
import com.fenlerex.AppNavigator
import navigation.LocalAppNavigator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import shapes.IconShape
import styles.FillStyle
import texts.AppAnnotatedText
import texts.AppText
import theme.appColors
import theme.appFonts

/** R8's merge of these as top-level functions is the object its callers name (the credentials screen and its options dialog). */
object HealthProfileNavigation {

/**
 * Reads the elements by index with getJSONObject, so the first element that is not an object
 * throws JSONException and no partial list is returned. An empty array gives an empty list.
 */
@Throws(JSONException::class)
public fun JSONArray.toJsonObjectList(): ArrayList<JSONObject> {
    val result: ArrayList<JSONObject> = ArrayList()
    for (i in 0 until this.length()) {
        result.add(this.getJSONObject(i))
    }
    return result
}


/**
 * Uses the googleid library's sign-in option key strings. Nonce, linked service id and token
 * deposition scopes are always written as null, so callers set only the client id and the three
 * flags.
 */
fun buildGoogleIdBundle(serverClientId: String, filterByAuthorized: Boolean, requestPhone: Boolean, autoSelect: Boolean): Bundle {
    return Bundle().apply {
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filterByAuthorized)
        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
        putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", requestPhone)
        putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", autoSelect)
    }
}

/**
 * Draws a small solid circle beside annotated text. The top padding of 5 lowers the size-5 dot
 * toward the first text line, whose line height is 15.
 */
@Composable
fun CircleIndicator(text: AnnotatedString, color: Color, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(scaledDp(12)),
    ) {
        ShapeIcon(
            shape = IconShape.Circle,
            modifier = Modifier.padding(top = scaledDp(5)),
            size = scaledSize(5),
            color = color,
            style = FillStyle.Solid,
        )
        AppAnnotatedText(
            text = text,
            modifier = Modifier,
            color = appColors().textColor,
            fontSize = scaledSize(11),
            lineHeight = scaledSize(15),
            fontWeight = appFonts().regular,
        )
    }
}

@Composable
fun CredentialsScreen(
    state: FlagHolder,
    onBackClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    callbacks: ScreenCallbacks = LocalScreenCallbacks.current,
) {
    TrackScreen(name = "Credentials")
    // Keyed on Unit, so onScreenShown runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        callbacks.onScreenShown()
    }
    // Remembered without keys, so the gradient brush is built once per composition instance, not
    // on every recomposition.
    val backgroundBrush = remember {
        gradientBrush(
            listOf(
                Color(0xFF083B48),
                Color(0xFF06203E),
            )
        )
    }
    ConstraintLayout(
        modifier = modifier.background(backgroundBrush).fillMaxSize()
    ) {
        val (contentRef, backRef) = createRefs()
        // Shows the text of state.toString() centered, and the whole label is the tap target for
        // onButtonClick.
        LabelText(
            text = state.toString(),
            modifier = Modifier
                .constrainAs(contentRef) { centerTo(parent) }
                .clickable(onClick = onButtonClick),
        )
        // The back tap target is pinned to the parent's top-start corner and forwards taps to
        // onBackClick.
        Box(
            modifier = Modifier
                .constrainAs(backRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clickable(onClick = onBackClick)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CredentialOptionsDialog(
    options: ImmutableList<Any>,
    showBestOption: Boolean,
    onCloseClick: (Boolean) -> Unit,
    onBestOptionClick: (Any) -> Unit,
    onSubmitClick: (Any, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    navigator: AppNavigator = LocalAppNavigator.current,
) {
    // Holds the inverse of showBestOption and is recomputed only when that flag changes.
    // onSubmitClick is called only when showBestOption is false, so this value always reaches it
    // as true.
    val shouldShowOther = remember(showBestOption) {
        !showBestOption
    }
    // Back press and outside clicks are turned off and onDismissRequest does nothing, so the
    // dialog closes only when its caller stops composing it.
    BasicAlertDialog(
        onDismissRequest = {},
        modifier = modifier.padding(horizontal = scaledDp(24)),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(scaledDp(12)),
            ) {
                options.forEach { option ->
                    LabelText(
                        text = option.toString(),
                        modifier = Modifier.clickable {
                            // Example: with showBestOption true, tapping option "A" calls
                            // onBestOptionClick("A"). With it false, the same tap calls
                            // onSubmitClick("A", true).
                            if (showBestOption) onBestOptionClick(option) else onSubmitClick(option, shouldShowOther)
                        },
                    )
                }
            }
        })
}


/**
 * Shared label style for the screen and the dialog. Text longer than three lines is cut off at
 * maxLines = 3.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
) {
    AppText(
        text = text,
        modifier = modifier,
        color = appColors().textColor,
        fontSize = scaledSize(13),
        lineHeight = scaledSize(17),
        maxLines = 3
    )
}

}
