/*
 * Provides small UI and JSON helpers: composables that draw an icon glyph as styled text, connect
 * login state to its content and a success callback, and lay out a pair of small text buttons,
 * plus a 4x4 float matrix inverse and short Int and Spannable helpers. The JSON helpers call each
 * other recursively: fromJsonValue and toStringMap turn org.json values into LinkedHashMap and
 * ArrayList, while toJsonValue and toJsonObject turn maps, collections and object arrays back into
 * JSONObject and JSONArray. The composables keep no state; they pass callbacks and modifiers
 * through.
 */
package app.ui.util

import analytics.TrackScreenView
import app.ui.buttons.AppTextButton
import android.text.Spannable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.login.LogInScreenUiState
import app.survey3.ButtonSize
import designsystem.TextWeight
import feedback.ClickSound
import feedback.HapticEffect
import icons.Icon
import java.math.BigDecimal
import java.util.stream.IntStream
import login.LoginContent
import app.navigation.login.StyledText
import org.json.JSONArray
import org.json.JSONObject
import app.fenlerex.ui.AppThemeTokens

@Composable
fun drawIcon(
    icon: Icon,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = AppThemeTokens.colors().iconColor,
    textWeight: TextWeight = TextWeight.Regular,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    // The icon is drawn as its glyph text, so fontSize sets the icon's size and textWeight is
    // turned into a font weight.
    StyledText(icon.glyph, modifier, color, fontSize, fontWeight = textWeight.fontWeight, textAlign = textAlign)
}

@Composable
fun loginScreen(
    loginScreenUiState: LogInScreenUiState,
    onBackClick: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onCountryItemClick: (String) -> Unit,
    onContinueClick: () -> Unit,
    onLogInSuccessful: (String) -> Unit,
    onCreateAccountClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TrackScreenView("Login")

    // The effect restarts whenever a state value arrives that is not equal to the last one, so
    // onLogInSuccessful runs for each such state whose logInSuccessful is non-null.
    LaunchedEffect(loginScreenUiState) {
        loginScreenUiState.logInSuccessful?.let { onLogInSuccessful(loginScreenUiState.phoneNumber) }
    }

    // The callbacks are passed by position in an order that differs from this function's parameter
    // order, so reordering either list changes which callback fires.
    LoginContent(
        loginScreenUiState,
        onContinueClick,
        onCountryItemClick,
        onPhoneNumberChange,
        onBackClick,
        modifier,
        onCreateAccountClick = onCreateAccountClick,
    )
}

@Composable
fun completableButtonRow(
    completableTextButton: String,
    actionButtonText: String,
    completionIcon: Icon?,
    onCompleteClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionIcon: Icon = Icon.Check,
) {
    // SpaceBetween puts the completable button at the start and the action button at the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        textButton(completableTextButton, completionIcon, onCompleteClick)
        textButton(actionButtonText, actionIcon, onActionClick)
    }
}

@Composable
fun textButton(
    text: String,
    icon: Icon?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    advice: Pair<ClickSound, HapticEffect> = Pair(ClickSound.Thud, HapticEffect.DoubleClick),
) {
    // Every button here is Small with one fixed color; feedback defaults to a Thud sound with a
    // DoubleClick haptic.
    AppTextButton(
        text,
        onClick,
        modifier,
        icon,
        null,
        null,
        feedback = advice,
        size = ButtonSize.Small,
        color = Color(0xFF0088A8),
    )
}

fun chars(spannable: Spannable): IntStream = spannable.chars()

/**
 * Unlike chars, this joins surrogate pairs, so a character outside the Basic Multilingual Plane
 * counts as one value instead of two.
 */
fun codePoints(spannable: Spannable): IntStream = spannable.codePoints()

fun Int.isTabKey(): Boolean = 9 == this

infix fun Int.equalsTo(other: Int): Boolean = this == other

fun fromJsonValue(value: Any?): Any? =
    when (value) {
        is JSONObject -> value.toStringMap()
        is JSONArray -> {
            val list = ArrayList<Any?>()
            // Each element is converted recursively, so nested objects and arrays become maps and
            // lists.
            for (i in 0 until value.length()) list.add(fromJsonValue(value.get(i)))
            list
        }
        is BigDecimal -> value.toDouble()
        JSONObject.NULL -> null
        else -> value
    }

/**
 * Returns false and leaves invOut unchanged when the determinant is zero. Every input is copied to
 * locals before any write, so m and invOut may be the same array.
 */
fun invertMatrix4x4(m: FloatArray, invOut: FloatArray): Boolean {
    val m00 = m[0]; val m01 = m[1]; val m02 = m[2]; val m03 = m[3]
    val m10 = m[4]; val m11 = m[5]; val m12 = m[6]; val m13 = m[7]
    val m20 = m[8]; val m21 = m[9]; val m22 = m[10]; val m23 = m[11]
    val m30 = m[12]; val m31 = m[13]; val m32 = m[14]; val m33 = m[15]
    // s00 to s05 are 2x2 minors of the first two rows; s06 to s11 are minors of the last two rows.
    val s00 = m00 * m11 - m01 * m10
    val s01 = m00 * m12 - m02 * m10
    val s02 = m00 * m13 - m03 * m10
    val s03 = m01 * m12 - m02 * m11
    val s04 = m01 * m13 - m03 * m11
    val s05 = m02 * m13 - m03 * m12
    val s06 = m20 * m31 - m21 * m30
    val s07 = m20 * m32 - m22 * m30
    val s08 = m20 * m33 - m23 * m30
    val s09 = m21 * m32 - m22 * m31
    val s10 = m21 * m33 - m23 * m31
    val s11 = m22 * m33 - m23 * m32
    // Laplace expansion over those minors; for the identity matrix only s00 and s11 are 1, so det
    // is 1.
    val det = s00 * s11 - s01 * s10 + s02 * s09 + s03 * s08 - s04 * s07 + s05 * s06
    return if (det == 0f) false
    else {
        // Taking the reciprocal once lets each entry be a multiplication.
        val k = 1f / det
        // Each entry is an adjugate cofactor scaled by k; for the identity, entry 0 is 1 times m11
        // times s11, which is 1.
        invOut[0] = k * (m11 * s11 - m12 * s10 + m13 * s09)
        invOut[1] = k * (-m01 * s11 + m02 * s10 - m03 * s09)
        invOut[2] = k * (m31 * s05 - m32 * s04 + m33 * s03)
        invOut[3] = k * (-m21 * s05 + m22 * s04 - m23 * s03)
        invOut[4] = k * (-m10 * s11 + m12 * s08 - m13 * s07)
        invOut[5] = k * (m00 * s11 - m02 * s08 + m03 * s07)
        invOut[6] = k * (-m30 * s05 + m32 * s02 - m33 * s01)
        invOut[7] = k * (m20 * s05 - m22 * s02 + m23 * s01)
        invOut[8] = k * (m10 * s10 - m11 * s08 + m13 * s06)
        invOut[9] = k * (-m00 * s10 + m01 * s08 - m03 * s06)
        invOut[10] = k * (m30 * s04 - m31 * s02 + m33 * s00)
        invOut[11] = k * (-m20 * s04 + m21 * s02 - m23 * s00)
        invOut[12] = k * (-m10 * s09 + m11 * s07 - m12 * s06)
        invOut[13] = k * (m00 * s09 - m01 * s07 + m02 * s06)
        invOut[14] = k * (-m30 * s03 + m31 * s01 - m32 * s00)
        invOut[15] = k * (m20 * s03 - m21 * s01 + m22 * s00)
        true
    }
}

fun toJsonValue(value: Any?): Any? =
    when (value) {
        is Map<*, *> -> value.toJsonObject()
        is Collection<*> -> {
            val array = JSONArray()
            for (item in value) {
                array.put(toJsonValue(item))
            }
            array
        }
        is Array<*> -> {
            val array = JSONArray()
            for (item in value) {
                array.put(toJsonValue(item))
            }
            array
        }
        else -> value
    }

fun Map<*, *>?.toJsonObject(): JSONObject? =
    if (this == null) null
    else {
        val obj = JSONObject()
        for ((key, raw) in this) {
            // Entries with non-String keys are skipped, so a map of 1 to "a" and "b" to 2 becomes
            // an object with only "b".
            val stringKey = key as? String ?: continue
            obj.put(stringKey, toJsonValue(raw))
        }
        obj
    }

// JSONObject -> Map<String,Any?> (nested), recursive
fun JSONObject.toStringMap(): LinkedHashMap<String, Any?> {
    val out = LinkedHashMap<String, Any?>()
    // LinkedHashMap keeps the order in which keys() returns the keys.
    for (k in keys()) out[k] = fromJsonValue(get(k))
    return out
}

