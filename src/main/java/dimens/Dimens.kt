/*
 * Turns design numbers into sizes that follow the font scale. scaledDp treats a value as sp and
 * converts it to dp through the current LocalDensity, so at font scale 1.0 a value of 16 gives 16
 * dp, and larger font scales give more. The top-level composables fetch the current composer and
 * call the Dimens versions. Dimens offers the same sizes under several names, plus fixed dp and sp
 * steps.
 */
package dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Design sizes that follow the user's font scale, so spacing and boxes grow together with the text
 * they hold: [value] scaled dp takes the room that [value] sp of text takes.
 */
@Composable
fun scaledDp(value: Int): Dp = Dimens.scaledDp(value, currentComposer, 6)

/** [value] as a text size; sp already follow the font scale, so it matches [scaledDp] of [value]. */
@Composable
fun scaledSp(value: Int): TextUnit = Dimens.scaledSp(currentComposer, value)

/**
 * The same sizes for code that holds the [Composer] itself, in the shape compiled callers use.
 */
object Dimens {
    /** [changed] is the caller's change mask for [value]; the size depends on nothing else. */
    @JvmStatic
    @JvmName("scaledDp")
    @OptIn(InternalComposeApi::class)
    fun scaledDp(value: Int, composer: Composer, changed: Int): Dp =
        with(composer.consume(LocalDensity)) { value.sp.toDp() }

    // Unlike scaledDp, this does no density lookup; the conversion to pixels happens later, where
    // the text is laid out.
    @JvmStatic
    @JvmName("scaledSp")
    fun scaledSp(composer: Composer, value: Int): TextUnit = value.sp

    // The design's fixed steps, named by their size: spacing in dp, text in sp.
    val s8 = 8.dp
    val s12 = 12.dp
    val s32 = 32.dp
    // These sp steps still scale with the font when drawn, while the dp steps above stay the same
    // at any font scale.
    val sp9 = 9.sp
    val sp10 = 10.sp
    val sp11 = 11.sp
    val sp12 = 12.sp
    val sp13 = 13.sp
    val sp16 = 16.sp
    val sp17 = 17.sp
    val sp23 = 23.sp
    val sp27 = 27.sp
    /** [scaledDp] of [value], read where a composable runs. */
    @Composable
    fun scaled(value: Int): Dp = scaledDp(value)
    /** [scaledDp] and [scaledSp] under the names the checklist's slots call. */
    @Composable
    fun dp(value: Int): Dp = scaledDp(value)
    @Composable
    fun sp(value: Int): TextUnit = scaledSp(value)
    /** The checklist tab indicator's height, [value] scaled dp. */
    @Composable
    fun indicatorHeight(value: Int): Dp = scaledDp(value)
    /** [scaledDp] and [scaledSp] in the one-argument form the summary's items call. */
    @Composable
    @JvmName("scaledDpOf")
    fun scaledDp(value: Int): Dp = dimens.scaledDp(value)
    // Both one-argument members call the package-level functions through the dimens qualifier;
    // without it, the call would resolve to the member itself and recurse forever.
    @Composable
    @JvmName("scaledSpOf")
    fun scaledSp(value: Int): TextUnit = dimens.scaledSp(value)
}

/** Dimens under the name the decompiled lambdas give it */
typealias Dimensions = Dimens

/** [value] as a text size (scaledSp), as the credentials screens' texts and their dot take it. */
@Composable
fun scaledSize(value: Int): TextUnit = scaledSp(value)

/** scaledDp of this number, in the property form the chat's kit screens (ChatNavigation) use. */
val Int.scaledDp: Dp
    /**
     * The getter is composable because the conversion reads LocalDensity, and a change in density
     * recomposes whatever read it.
     */
    @Composable get() = scaledDp(this)

/** scaledSp of this number, in the same property form. */
val Int.scaledSp: TextUnit
    @Composable get() = scaledSp(this)
