/*
 * Gathers unrelated helpers: saving a GIF file or a Bitmap into the shared image collection
 * through pending MediaStore rows, building and registering the share-survey-results route,
 * writing URL strings from Dd.F_2 builders, ALPN protocol name lists, index and constraint checks,
 * and composables written against an explicit composer with changed and defaults bit masks. The
 * composables form chains: ChatRoute obtains ChatViewModel and feeds ChatScreen, which shows
 * ChatEmptyState or a message list; EvaluationReportRoute feeds EvaluationReportScreen;
 * ScreenActionButton and IconLabelButton go through ActionButton to cardButton, and CountryButton
 * calls cardButton directly. Colors and text styles come from the locals that
 * CompositionLocalProvider fills, read through getAppColors, getAppFonts and the colors and
 * typography getters. Each composable first settles its dirty bits and defaults, then either calls
 * U() or runs its body, and finally hands a recomposer object to the scope returned by x().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.fenlerex.ui

import actionbutton.ActionButtonRecomposer
import actionbutton.ActionLabelContent
import actions.ButtonContent
import actions.IconLabelButtonRecomposer
import actions.IconLabelContent
import actions.ItemContent
import actions.ReportRouteRecomposer
import actions.ScreenAction
import analytics.AnalyticsTracker
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import Dd.*
import E.*
import F0.*
import Ve.*
import Z.*
import gd.*
import i0.*
import kf.*
import m0.*
import r0.*
import s0.*
import uf.*
import y3.*
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import buttons.IconButtons
import app.chat.screen.ChatScreenUiState
import app.chat.screen.ChatViewModel
import chat.DotRecomposer
import chat.EmptyStateRecomposer
import com.fenlerex.ComposeLayouts
import com.fenlerex.NavigationCallback
import components.IconStyle
import components.ThemedContent
import components.TopBarConfig
import app.country.Country
import design.ShadowLevel
import design.TrackerLocals
import dimens.Dimens
import drawing.CanvasHelpers
import effects.DisposableEffects
import evaluation.EvaluationReportScreenUiState
import evaluation.ScreenViewEffect
import evaluation.StartEffect
import header.ScreenHeaders
import iconography.AppIcons
import icons.AppIcon
import input.ButtonRecomposer
import input.SendAction
import media.CompressFormat
import modifiers.ModifierExtensions
import navigation.NavigationHelpers
import report.EvaluationReportViewModel
import reportscreen.ReportScreenRecomposer
import routes.ArgumentConfig
import routes.ChatRouteRecomposer
import routes.ChatScreenRecomposer
import routes.ReportContent
import state.StateCollectors
import text.TextFields
import text.Texts
import app.ui.colors.ColorPalette
import theme.AppColors
import theme.AppDimensions
import theme.AppTypography
import theme.DimensionLocals
import theme.ThemeDefaults
import theme.ThemeRecomposer
import theme.TypographyLocals
import topbar.TopBars
import tracking.ScreenTracking
import tracking.ViewModelFactories
import viewmodel.ViewModels
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KFunction

/**
 * Has no mutable fields, only the NONE constant and computed getters, so each function's result
 * depends only on its arguments, the composer it receives and the values that composer's locals
 * give back.
 */
object AppThemeTokens {
    const val NONE = 0

    /**
     * Returns true only when the java.vm.name system property equals "Dalvik" exactly; a missing
     * property yields null, which never equals the literal, so the answer is false rather than an
     * exception.
     */
    @JvmStatic
    fun isDalvikVm(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

    /**
     * Turns the route template into a concrete route by replacing each {name} placeholder with the
     * Boolean's text, so true and false give
     * share_survey_results_route/fromOnboarding=true/forceReviewPrompt=false, and hands that route
     * with navOptions to y3.D_2.m. The template must stay character for character equal to the one
     * registered in addShareSurveyRoute, placeholder names included, or the concrete route will
     * not match the registered one.
     */
    @JvmStatic
    fun y3.D_2.navigateToShareSurveyResults(
        fromOnboarding: Boolean,
        forceReviewPrompt: Boolean,
        navOptions: y3.G_2?
    ) {
        y3.D_2.m(
            this,
            "share_survey_results_route/fromOnboarding={fromOnboarding}/forceReviewPrompt={forceReviewPrompt}"
                .replace("{fromOnboarding}", fromOnboarding.toString())
                .replace("{forceReviewPrompt}", forceReviewPrompt.toString()),
            navOptions
        )
    }

    // Bit 1 of the mask resets fromOnboarding to false, bit 4 drops the nav options.
    @JvmStatic
    fun navigateToShareSurveyResultsWithDefaults(
        mask: Int,
        navController: y3.D_2,
        navOptions: y3.G_2?,
        fromOnboarding: Boolean
    ) {
        // forceReviewPrompt is always sent as false here, whatever the mask holds. Worked example:
        // mask 5 with fromOnboarding true sends false, false and null; mask 0 passes
        // fromOnboarding and navOptions through unchanged.
        navController.navigateToShareSurveyResults(
            if ((mask and 1) != 0) false else fromOnboarding,
            false,
            if ((mask and 4) != 0) null else navOptions
        )
    }

    /**
     * Copies an existing GIF file into the shared image collection and resumes with the new
     * content Uri. Each failure branch resumes with an exception instead of a value, so callers
     * see it thrown from this suspend call.
     */
    @JvmStatic
    suspend fun saveGifToGallery(
        context: Context,
        path: String
    ): Uri = suspendCoroutine { continuation ->
        val file = try {
            File(path)
        } catch (e: Exception) {
            continuation.resumeWithException(
                IllegalArgumentException("The GIF file could not be found in the path: $path")
            )
            return@suspendCoroutine
        }
        // The display name is the current clock reading in milliseconds plus .gif, so a reading of
        // 123456 gives 123456.gif; two saves in the same millisecond get the same display name.
        val filename = "${System.currentTimeMillis()}.gif"

        // Save into the External content
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/gif")
            // RELATIVE_PATH places the row in a fixed subfolder of the standard Pictures
            // directory.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Death Clock GIFs")
            // IS_PENDING set to 1 keeps the row hidden from other apps while its bytes are
            // written; it is set back to 0 only after the copy finishes.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // Insert the gif in the Media.
        val resolver = context.contentResolver
        // insert returns null when the provider refuses the row; that case is reported as
        // IllegalArgumentException and no bytes are written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri == null) {
            continuation.resumeWithException(
                IllegalArgumentException("GIF Uri is null after inserted it in the External content.")
            )
        } else {
            // Write to content uri in the Media.
            resolver.openOutputStream(uri)?.use { output ->
                FileInputStream(file).use { input ->
                    input.copyTo(output, 8192)
                }
                // To flag that the image is no longer pending and available for viewing.
                contentValues.clear()
                // The values were cleared first, so the update carries only IS_PENDING = 0 and the
                // display name, MIME type and path given at insert stay as they were.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
                // Resumes inside the outer use block, after the file stream has closed and the row
                // has been updated but before the output stream is closed by use.
                continuation.resume(uri)
            } ?: run {
                // When openOutputStream yields null, the row just inserted and still pending is
                // deleted so no empty entry remains, and an IOException is delivered instead.
                resolver.delete(uri, null, null)
                continuation.resumeWithException(
                    IOException("No output stream could be opened for the GIF Uri.")
                )
            }
        }
    }

    /**
     * Compresses the bitmap into a new pending row of the external_primary image volume and
     * resumes with its Uri. The MIME type is image/ followed by format.name exactly as returned,
     * so a name of png gives image/png; fileName is used as the display name without adding an
     * extension.
     */
    @JvmStatic
    suspend fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        format: CompressFormat,
        fileName: String
    ): Uri = suspendCoroutine { continuation ->
        val extension = format.name
        val contentValues = ContentValues()
        // Declared nullable, so insert, open and update below are each guarded; with no resolver
        // uri stays null and the call ends in the IllegalArgumentException branch.
        val resolver: ContentResolver? = context.contentResolver

        contentValues.apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/$extension")
            // WIDTH and HEIGHT are written as strings of the pixel size, e.g. a 1080 by 1920
            // bitmap stores "1080" and "1920".
            put(MediaStore.MediaColumns.WIDTH, bitmap.width.toString())
            put(MediaStore.MediaColumns.HEIGHT, bitmap.height.toString())
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Death Clock")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // Targets the external_primary volume by name, whereas saveGifToGallery inserts through
        // EXTERNAL_CONTENT_URI.
        val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
        var uri: Uri? = null
        var stream: OutputStream? = null
        if (resolver != null) {
            uri = resolver.insert(contentUri, contentValues)
            if (uri != null) {
                try {
                    stream = resolver.openOutputStream(uri)
                } catch (e: FileNotFoundException) {
                    // A FileNotFoundException from openOutputStream is passed to uf.d_2.a.b and
                    // then delivered to the caller, and the return stops the rest of the block.
                    uf.d_2.a.b(e)
                    continuation.resumeWithException(e)
                    return@suspendCoroutine
                }
            }
        }

        if (uri == null) {
            continuation.resumeWithException(IllegalArgumentException("Image Uri after save bitmap is null"))
        } else {
            if (stream != null) {
                // Quality is fixed at 100; format.compressFormat supplies the platform format
                // passed to compress.
                bitmap.compress(format.compressFormat, 100, stream)
                try {
                    // flush and close share one try, so an IOException from either one is passed
                    // to uf.d_2.a.b and delivered before IS_PENDING is cleared.
                    stream.flush()
                    stream.close()
                } catch (e: IOException) {
                    uf.d_2.a.b(e)
                    continuation.resumeWithException(e)
                    return@suspendCoroutine
                }
            }
            // Clearing first means the update below sends only IS_PENDING = 0, leaving the other
            // columns as they were inserted.
            contentValues.clear()
            contentValues.apply {
                put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
            resolver?.update(uri, contentValues, null, null)
            // Reached only when uri is non-null, so the continuation always gets a real Uri on
            // this path.
            continuation.resume(uri)
        }
    }

    /**
     * Stores segments in h by three rules: a blank value ("" or only spaces) gives no segments,
     * exactly "/" gives Dd.H_2.a, and anything else is split on every '/', keeping empty pieces.
     * So "/a/b" becomes ["", "a", "b"] and "a//b" becomes ["a", "", "b"]; encodedPath joins them
     * back with '/', giving the same text, while "  " comes back as "".
     */
    @JvmStatic
    fun Dd.F_2.setPathSegments(value: String) {
        h = when {
            value.isBlank() -> emptyList()
            // The single slash takes Dd.H_2.a rather than being split, which would have given two
            // empty segments.
            value == "/" -> Dd.H_2.a
            else -> value.split('/').toMutableList()
        }
    }

    /**
     * Registers the share-survey destination on this builder: the template must match
     * navigateToShareSurveyResults exactly, and the two argument names must equal its placeholders
     * so the values written there can be read back by name. The screen body is
     * RouteContent(onDone, onCancel, 0), passed to h0.b_2 together with the constant 138593129 and
     * true.
     */
    @JvmStatic
    fun y3.B_2.addShareSurveyRoute(
        onDone: NavigationCallback,
        onCancel: NavigationCallback
    ) {
        // ArgumentConfig(7) goes with fromOnboarding and ArgumentConfig(8) with forceReviewPrompt,
        // listed in the same order as the placeholders in the route.
        val arguments = listOf<y3.e_2>(
            y3.f_2.g("fromOnboarding", ArgumentConfig(7)),
            y3.f_2.g("forceReviewPrompt", ArgumentConfig(8))
        )
        val content = RouteContent(onDone, onCancel, 0)
        NavigationHelpers.addComposable(
            this,
            "share_survey_results_route/fromOnboarding={fromOnboarding}/forceReviewPrompt={forceReviewPrompt}",
            arguments,
            h0.b_2(138593129, true, content),
            4
        )
    }

    /**
     * Copies a, b, c and d of the receiver, in that order, into a new r0.d_2 with no reordering or
     * conversion.
     */
    @JvmStatic
    fun r0.b_2.toBoundsRect(): r0.d_2 = r0.d_2(a, b, c, d)

    /**
     * Takes the bounds from F0.a0_2.f(this), maps the point from bounds.e() and the point that
     * pe.a_2.c builds from bounds.c and bounds.d through this.m, and unpacks each mapped point
     * with r0.c_2.d and r0.c_2.e into the result's a, b, c and d. Only those two points are
     * mapped, so the result is the box spanned by them.
     */
    @JvmStatic
    fun F0.p_2.rootBounds(): r0.d_2 {
        val bounds = F0.a0_2.f(this)
        val topLeft = this.m(bounds.e())
        val bottomRight = this.m(pe.a_2.c(bounds.c, bounds.d))
        return r0.d_2(r0.c_2.d(topLeft), r0.c_2.e(topLeft), r0.c_2.d(bottomRight), r0.c_2.e(bottomRight))
    }

    /**
     * Draws a card with the theme cardColor as container and contentColor for its text, with
     * content as the inner slot. changed and defaults hold one slot per parameter in order
     * (contentColor, onClick, modifier, content), with check bits at 1-2, 4-5, 7-8 and 10-11; a
     * slot gets 4 when the composer's check call returns true for that argument and 2 when it
     * returns false, while a set defaults bit fills the slot with no check. The same scheme is
     * used by every composable below.
     */
    @JvmStatic
    fun ActionButton(
        contentColor: Long,
        onClick: () -> Unit,
        modifier: m0.l?,
        content: Function3<*, *, *, *>,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        // Each composable here opens with b0 and its own integer; no two shown functions use the
        // same one.
        composer.b0(-1318745221)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.f(contentColor)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(content)) 2048 else 1024)
        }
        // The mask 0x493 takes bit 0 plus the low check bit of each slot, and 1170 (0x492) is the
        // pattern where every slot holds 2 and bit 0 is clear; only then, and when G() returns
        // true, is U() called instead of the body. Example: a contentColor slot of 4 with the
        // others at 2 gives dirty 1172, the masked value is 1168, and the body runs.
        if ((dirty and 0x493) == 1170 && composer.G()) {
            composer.U()
        } else {
            if (modifierDefault != 0) {
                // A defaulted modifier becomes m0.i_2.z only in the branch that runs the body; in
                // the U() branch actualModifier keeps the passed value, and either way that value
                // is what the recomposer below receives.
                actualModifier = m0.i_2.z
            }
            // The container color is always the theme's cardColor; callers only choose the content
            // color.
            val cardColor = getAppColors(composer).cardColor
            // h0.g_2.b wraps ButtonContent(content, 0) with the constant 1126608908; cardButton
            // later invokes the result as a (Composer, Int) function.
            val contentLambda = h0.g_2.b(composer, 1126608908, ButtonContent(content, 0))
            // Re-packs dirty into cardButton's parameter order: shifting right by 3 moves onClick
            // from slot 1 to slot 0 (mask 0xe) and modifier from slot 2 to slot 1 (mask 0x70), and
            // shifting left by 12 moves contentColor from slot 0 to slot 4, cardButton's fifth
            // parameter (mask 0xe000). The defaults value 4068 leaves bit 16 clear, so cardButton
            // colors the text with this contentColor.
            val shifted = dirty shr 3
            cardButton(
                onClick, actualModifier, null, cardColor, contentColor, null, null, false, null, 0.0f, false, null,
                contentLambda, composer, (shifted and 0x70) or (shifted and 0xe) or ((dirty shl 12) and 0xe000),
                384, 4068
            )
        }
        // x() is read after either branch, so a non-null result gets the recomposer whether or not
        // the body ran; it keeps the caller's changed and defaults, not dirty.
        val scope = composer.x()
        if (scope != null) {
            scope.d = ActionButtonRecomposer(contentColor, onClick, actualModifier, content, changed, defaults)
        }
    }

    /**
     * Lays out the chat page: an outer box whose column holds the top bar and either
     * ChatEmptyState (when uiState.showIntro) or the message list, followed by the input row
     * aligned in the box with m0.a_2.G. Ten parameter slots run in declaration order from uiState
     * at slot 0 to tracker at slot 9. A disposable effect built from onLaunched, the tracker and
     * onDispose is passed to Z.q_2.d with Unit before any layout.
     */
    @JvmStatic
    fun ChatScreen(
        uiState: ChatScreenUiState,
        onLaunched: () -> Unit,
        onDispose: () -> Unit,
        onBackClick: () -> Unit,
        onTextInputChange: (String) -> Unit,
        onSendMessageClick: () -> Unit,
        onThumbDownClick: (String) -> Unit,
        onThumbUpClick: (String) -> Unit,
        modifier: m0.l?,
        tracker: AnalyticsTracker?,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(-1128817889)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            changed or (if (composer.g(uiState)) 4 else 2)
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onLaunched)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onDispose)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onBackClick)) 2048 else 1024)
        }
        if ((defaults and 0x10) != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(onTextInputChange)) 16384 else 8192)
        }
        if ((defaults and 0x20) != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.i(onSendMessageClick)) 131072 else 65536)
        }
        if ((defaults and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.i(onThumbDownClick)) 1048576 else 524288)
        }
        if ((defaults and 0x80) != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.i(onThumbUpClick)) 8388608 else 4194304)
        }
        val modifierDefault = defaults and 0x100
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 67108864 else 33554432)
        }
        var actualTracker = tracker
        // When defaults bit 0x200 is set, g(tracker) is never called and the slot records 2
        // (268435456); once the tracker is read from the local, the mask 0x8fffffff clears bits 28
        // to 30 so this slot reads 0 instead.
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if ((defaults and 0x200) == 0 && composer.g(tracker)) 536870912 else 268435456)
        }
        // All ten slots must hold 2 with bit 0 clear (306783378 is 0x12492492) and G() must return
        // true for U() to replace the body.
        if ((dirty and 0x12492493) == 306783378 && composer.G()) {
            composer.U()
        } else {
            composer.W()
            val modifierCompanion = m0.i_2.z
            // When bit 0 of changed is set and E() returns false, U() is called and the defaults
            // are not resolved again, so actualModifier and actualTracker keep the passed values;
            // otherwise a defaulted modifier becomes m0.i_2.z and a defaulted tracker is read from
            // TrackerLocals.localTracker. Both branches sit between W() and u().
            if ((changed and 1) != 0 && !composer.E()) {
                composer.U()
                if ((defaults and 0x200) != 0) {
                    dirty = dirty and 0x8fffffff.toInt()
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = modifierCompanion
                }
                if ((defaults and 0x200) != 0) {
                    actualTracker = composer.m(TrackerLocals.localTracker) as AnalyticsTracker?
                    dirty = dirty and 0x8fffffff.toInt()
                }
            }
            composer.u()
            // TrackScreenView is called with "Chat" on each run of the body, before the effect and
            // the layout.
            ScreenTracking.TrackScreenView("Chat", null, composer, 6, 2)
            composer.a0(-913333447)
            // The effect object is rebuilt when onLaunched's slot holds 4 (dirty and 0x70 equals
            // 32), when onDispose's slot holds 4 (dirty and 0x380 equals 256), or when the tracker
            // counts as changed. For the tracker, a slot of 0 makes the xor exceed 536870912 and
            // g(actualTracker) decides; a slot of 2 gives an xor of exactly 536870912, so no call
            // is made, and a stored 4 counts directly.
            val effectInvalid = ((dirty and 0x70) == 32) or
                ((((dirty and 0x70000000) xor 0x30000000) > 536870912 && composer.g(actualTracker)) ||
                    (dirty and 0x30000000) == 536870912) or
                ((dirty and 0x380) == 256)
            var effect = composer.P()
            val empty = Z.k_2.a
            // P() is read first; a new DisposableEffects is made and passed to m0 only when
            // effectInvalid is true or P() returned the Z.k_2.a marker, so unchanged inputs reuse
            // the earlier object.
            if (effectInvalid || effect == empty) {
                effect = DisposableEffects(onLaunched, actualTracker, onDispose, 1)
                composer.m0(effect)
            }
            val disposableEffect = effect as Function1<Any?, Any?>
            composer.t(false)
            // Z.q_2.d gets Unit and this function object; the object differs from the last run
            // only when the check above rebuilt it.
            Z.q_2.d(Unit, disposableEffect, composer, 6)
            // The value read for I0.w0_2.m is cast to a nullable I0.X0_2 and is handed only to
            // SendAction in the input row.
            val keyboardController = composer.m(I0.w0_2.m) as I0.X0_2?
            val backgroundColor = getAppColors(composer).backgroundColor

            composer.a0(733328855)
            // Each layout node below repeats one sequence: a measure policy, the hash from
            // Z.q_2.F, the locals from p(), materializerOf on the node's modifier, the applier
            // check, d0(), then o(constructor) when O is true or p0() otherwise, then U for policy
            // and locals and, when O is true or P() differs from the hash, B.o_2.w for the hash.
            // Keep that order when adding a node; the outer box uses actualModifier with m0.a_2.z.
            val boxPolicy = E.p_2.c(m0.a_2.z, false, composer, 0)
            composer.a0(-1323940314)
            val boxHash = Z.q_2.F(composer)
            val boxLocals = composer.p()
            val constructor = H0.j_2.b
            val boxContent = ComposeLayouts.materializerOf(actualModifier)
            // Computed once and reused by the column and row below; when composer.a is not a
            // Z.d_2, Z.q_2.H() runs and a NullPointerException is thrown before any node is made.
            val hasApplier = composer.a is Z.d_2
            if (!hasApplier) {
                Z.q_2.H()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = H0.j_2.e
            Z.q_2.U(composer, boxPolicy, setMeasurePolicy)
            val setLocals = H0.j_2.d
            Z.q_2.U(composer, boxLocals, setLocals)
            val setHash = H0.j_2.f
            if (composer.O || composer.P() != boxHash) {
                B.o_2.w(boxHash, composer, boxHash, setHash)
            }
            y.l.b(0, boxContent, Z.A0_2(composer), composer, 2058660585)
            // boxScope is later given the input row's modifier and m0.a_2.G through its a(...)
            // call.
            val boxScope: BoxScope = androidx.compose.foundation.layout.BoxScopeInstance

            composer.a0(-483455358)
            val columnPolicy = E.v_2.a(E.i_2.c, m0.a_2.L, composer, 0)
            composer.a0(-1323940314)
            val columnHash = Z.q_2.F(composer)
            val columnLocals = composer.p()
            // The inner column gets modifierCompanion, not actualModifier, so the caller's
            // modifier reaches only the outer box.
            val columnContent = ComposeLayouts.materializerOf(modifierCompanion)
            if (!hasApplier) {
                Z.q_2.H()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.p0()
            }
            Z.q_2.U(composer, columnPolicy, setMeasurePolicy)
            Z.q_2.U(composer, columnLocals, setLocals)
            if (composer.O || composer.P() != columnHash) {
                B.o_2.w(columnHash, composer, columnHash, setHash)
            }
            columnContent.invoke(Z.A0_2(composer), composer, 0)
            composer.a0(2058660585)
            // TopBarConfig carries the title "Chat"; onBackClick's dirty slot is moved from slot 3
            // to slot 1 by shr 6 and mask 0x70, and the 6 fills slot 0 for the config.
            val topBarConfig = TopBarConfig("Chat", null, null, null, false, 54)
            val shifted6 = dirty shr 6
            TopBars.TopBar(topBarConfig, onBackClick, null, null, composer, (shifted6 and 0x70) or 6, 12)
            // F.J_2.a(composer) is called before the showIntro branch, so it runs in both cases.
            val listState = F.J_2.a(composer)
            // The two outcomes use distinct a0 numbers (1115087302 and 1115322499), each closed by
            // its own t(false).
            if (uiState.showIntro) {
                composer.a0(1115087302)
                ChatEmptyState(uiState.isLoading, modifierCompanion, composer, 48, 0)
                composer.t(false)
            } else {
                composer.a0(1115322499)
                // The list fills the available size with backgroundColor under s0.A_2.a; side
                // padding is Dimens.scaledDp(20) and items are spaced by Dimens.scaledDp(16).
                val listModifier = Modifier.fillMaxSize().background(
                    backgroundColor, s0.A_2.a
                )
                val contentPadding = PaddingValues(
                    horizontal = Dimens.scaledDp(20, composer, 6)
                )
                val arrangement = E.i_2.i(Dimens.scaledDp(16, composer, 6), m0.a_2.I)
                composer.a0(2114201071)
                // The item content is rebuilt when onThumbDownClick's slot (0x380000 masked equals
                // 1048576), uiState's slot (0xe masked equals 4) or onThumbUpClick's slot
                // (0x1c00000 masked equals 8388608) holds 4; otherwise the stored
                // DisposableEffects from P() is reused.
                val listInvalid = ((dirty and 0x380000) == 1048576) or ((dirty and 0xe) == 4) or
                    ((dirty and 0x1c00000) == 8388608)
                var listContent = composer.P()
                if (listInvalid || listContent == empty) {
                    listContent = DisposableEffects(uiState, onThumbDownClick, onThumbUpClick, 2)
                    composer.m0(listContent)
                }
                val messageList = listContent as Function1<Any?, Any?>
                composer.t(false)
                F.k_2.a(
                    listModifier, listState, contentPadding, true, arrangement, null, null, false, messageList,
                    composer, 3072, 224
                )
                composer.t(false)
            }
            // One la.d_2.t call follows the column's content here and two follow the row, matching
            // the three layout nodes begun in this body (box, column, row); keep the counts
            // matched when adding or removing a node.
            la.d_2.t(composer, false, true, false, false)

            // The row is aligned in the box with m0.a_2.G through boxScope.a, and withInsets comes
            // before the side padding of 20 and the bottom padding of 16, so those paddings are
            // applied inside the inset area.
            val inputBase = ModifierExtensions.withInsets(boxScope.a(modifierCompanion, m0.a_2.G))
                .padding(horizontal = Dimens.scaledDp(20, composer, 6))
                .padding(bottom = Dimens.scaledDp(16, composer, 6))
            val shadowColor = getAppColors(composer).shadowColor
            val shadowRadius = Dimens.scaledDp(14, composer, 6)
            val shadowOffset = Dimens.scaledDp(16, composer, 6)
            // The chain runs colored shadow (ShadowLevel.Low, radius 14 and offset 16 scaled),
            // then inputBackgroundColor with the shape from L.e_2.a(Dimens.scaledDp(24)), then
            // start padding 14, so the padding sits inside the background.
            val inputRowModifier = NavigationHelpers.coloredShadow(
                        inputBase, shadowColor, shadowRadius, ShadowLevel.Low, shadowOffset, 0.0f, 48
                    ).background(
                    getAppColors(composer).inputBackgroundColor,
                    L.e_2.a(Dimens.scaledDp(24, composer, 6))
                ).padding(start = Dimens.scaledDp(14, composer, 6))
            val verticalCenter = m0.a_2.J
            composer.a0(693286680)
            val rowPolicy = E.e0_2.a(E.i_2.a, verticalCenter, composer, 48)
            composer.a0(-1323940314)
            val rowHash = Z.q_2.F(composer)
            val rowLocals = composer.p()
            val rowContent = ComposeLayouts.materializerOf(inputRowModifier)
            if (!hasApplier) {
                Z.q_2.H()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.p0()
            }
            Z.q_2.U(composer, rowPolicy, setMeasurePolicy)
            Z.q_2.U(composer, rowLocals, setLocals)
            if (composer.O || composer.P() != rowHash) {
                B.o_2.w(rowHash, composer, rowHash, setHash)
            }
            y.l.b(0, rowContent, Z.A0_2(composer), composer, 2058660585)
            composer.a0(2114283638)
            // Built only when P() yields the marker; unlike the effect and the list content, no
            // argument change rebuilds it, so it keeps the first onSendMessageClick and keyboard
            // controller it was given.
            var sendAction = composer.P()
            if (sendAction == empty) {
                sendAction = SendAction(6, onSendMessageClick, keyboardController)
                composer.m0(sendAction)
            }
            val onSend = sendAction as () -> Unit
            composer.t(false)
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
            // LayoutWeightElement(1.0, true) gives the text field weight 1 with fill set, so it
            // takes the row width that the send button does not use; the field's own vertical
            // padding is 14 scaled.
            val fieldModifier = LayoutWeightElement(weight, true).padding(
                vertical = Dimens.scaledDp(14, composer, 6)
            )
            val fontSize = Dimens.scaledSp(composer, 11)
            val placeholderColor = s0.p_2.b(0.4f, s0.p_2.b)
            val textColor = getAppColors(composer).textColor
            val keyboardOptions = Q.h_2(10, 1)
            // (shifted6 and 0x380) moves onTextInputChange's slot from slot 4 (bits 13-15) to slot
            // 2, its position among AppTextField's parameters; the field shows uiState.inputText
            // with the placeholder "Ask a question".
            TextFields.AppTextField(
                uiState.inputText, "Ask a question", onTextInputChange, fieldModifier, false, textColor, fontSize,
                null, placeholderColor, 0L, null, null, null, keyboardOptions, null, null, null, composer,
                (shifted6 and 0x380) or 0x6000030, 3072, 122512
            )
            // The send icon uses accentColor and is enabled only when uiState.isSendEnabled is
            // true; it runs the cached SendAction, not onSendMessageClick directly.
            IconButtons.IconButton(
                AppIcon.CircleArrowUp, onSend, modifierCompanion, 0L, getAppColors(composer).accentColor,
                IconStyle.Solid, uiState.isSendEnabled, false, null, 0L, composer, 197046, 904
            )
            la.d_2.t(composer, false, true, false, false)
            la.d_2.t(composer, false, true, false, false)
        }
        val scope = composer.x()
        if (scope != null) {
            // Stores the resolved modifier and tracker, so a defaulted tracker read from the local
            // is passed on by value together with the caller's changed and defaults.
            scope.d = ChatScreenRecomposer(
                uiState, onLaunched, onDispose, onBackClick, onTextInputChange, onSendMessageClick,
                onThumbDownClick, onThumbUpClick, actualModifier, actualTracker, changed, defaults
            )
        }
    }

    /**
     * Obtains ChatViewModel from the current ViewModelStoreOwner, collects its uiState and passes
     * it to ChatScreen with six method references on the view model. onBackClick sits in slot 0
     * and modifier in slot 1.
     */
    @JvmStatic
    fun ChatRoute(
        onBackClick: () -> Unit,
        modifier: m0.l?,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(-17370434)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            changed or (if (composer.i(onBackClick)) 4 else 2)
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.G()) {
            composer.U()
        } else {
            if (modifierDefault != 0) {
                actualModifier = m0.i_2.z
            }
            composer.a0(1890788296)
            // A missing owner is not tolerated: the IllegalStateException is thrown during
            // composition.
            val owner = l2.b_2.a(composer, 0)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = ViewModelFactories.createFactory(owner, composer)
            composer.a0(1729797275)
            // Creation extras come from the owner when it implements
            // HasDefaultViewModelProviderFactory; otherwise k2.a_2.b is used.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else k2.a_2.b
            val viewModelInstance = ViewModels.get(ChatViewModel::class.java, owner, factory, extras, composer)
            composer.t(false)
            composer.t(false)
            val viewModel = viewModelInstance as ChatViewModel
            // .value is read right away, so each run of this body works with the state value
            // current at that time.
            val uiState = StateCollectors.collectAsState(viewModel.uiState, composer).value as ChatScreenUiState
            val empty = Z.k_2.a

            composer.a0(-913365461)
            // All six references follow one rule: a new bound reference is stored when
            // composer.i(viewModel) returns true or P() yields the marker, so a different view
            // model instance gives ChatScreen new callbacks.
            val startChanged = composer.i(viewModel)
            var start = composer.P()
            if (startChanged || start == empty) {
                start = viewModel::start
                composer.m0(start)
            }
            composer.t(false)
            // The KFunction reference is cast to a plain function type; Kotlin function references
            // also implement the matching function interface, which is what lets this cast
            // succeed.
            val onLaunched = (start as KFunction<*>) as () -> Unit

            composer.a0(-913364241)
            val clearChanged = composer.i(viewModel)
            var clearChat = composer.P()
            if (clearChanged || clearChat == empty) {
                clearChat = viewModel::clearChat
                composer.m0(clearChat)
            }
            composer.t(false)
            val onDispose = (clearChat as KFunction<*>) as () -> Unit

            composer.a0(-913361512)
            val inputChanged = composer.i(viewModel)
            var updateInput = composer.P()
            if (inputChanged || updateInput == empty) {
                updateInput = viewModel::updateInputMessage
                composer.m0(updateInput)
            }
            composer.t(false)
            val onTextInputChange = (updateInput as KFunction<*>) as (String) -> Unit

            composer.a0(-913359588)
            val sendChanged = composer.i(viewModel)
            var sendMessage = composer.P()
            if (sendChanged || sendMessage == empty) {
                sendMessage = viewModel::sendInputTextAsMessage
                composer.m0(sendMessage)
            }
            composer.t(false)
            val onSendMessageClick = (sendMessage as KFunction<*>) as () -> Unit

            composer.a0(-913357594)
            val negativeChanged = composer.i(viewModel)
            var flagNegative = composer.P()
            if (negativeChanged || flagNegative == empty) {
                flagNegative = viewModel::flagMessageAsNegativeByMessageId
                composer.m0(flagNegative)
            }
            composer.t(false)
            val onThumbDownClick = (flagNegative as KFunction<*>) as (String) -> Unit

            composer.a0(-913355354)
            val positiveChanged = composer.i(viewModel)
            var flagPositive = composer.P()
            if (positiveChanged || flagPositive == empty) {
                flagPositive = viewModel::flagMessageAsPositiveByContentId
                composer.m0(flagPositive)
            }
            composer.t(false)
            // changed moves onBackClick from slot 0 to slot 3 (shl 9, mask 0x1c00) and modifier
            // from slot 1 to slot 8 (shl 21, mask 0xe000000); the other slots are 0, so ChatScreen
            // checks them itself. defaults 512 sets bit 0x200, so the null tracker is replaced by
            // the value from TrackerLocals.localTracker.
            ChatScreen(
                uiState, onLaunched, onDispose, onBackClick, onTextInputChange, onSendMessageClick,
                onThumbDownClick, (flagPositive as KFunction<*>) as (String) -> Unit, actualModifier, null, composer,
                ((dirty shl 9) and 0x1c00) or ((dirty shl 21) and 0xe000000), 512
            )
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = ChatRouteRecomposer(onBackClick, actualModifier, changed, defaults, 5)
        }
    }

    /**
     * Shows a country inside a card in the theme cardColor. The modifier is handed to ItemContent
     * inside the card content, while cardButton receives null and falls back to a plain Modifier.
     */
    @JvmStatic
    fun CountryButton(
        country: Country,
        onClick: () -> Unit,
        modifier: m0.l?,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(985874199)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.g(country)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.G()) {
            composer.U()
        } else {
            if (modifierDefault != 0) {
                actualModifier = m0.i_2.z
            }
            // (dirty shr 3) and 0xe carries only onClick's slot into cardButton's slot 0. defaults
            // 4086 has bit 16 set, so the 0L contentColor is not applied and the text takes the
            // theme textColor.
            cardButton(
                onClick, null, null, getAppColors(composer).cardColor, 0L, null, null, false, null, 0.0f, false,
                null, h0.g_2.b(composer, 871208488, ItemContent(0, actualModifier, country)), composer,
                (dirty shr 3) and 0xe, 384, 4086
            )
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = ButtonRecomposer(country, onClick, actualModifier, changed, defaults, 7)
        }
    }

    /**
     * Supplies AppDimensions(4, ThemeDefaults.spacing, ThemeDefaults.cornerRadius),
     * ThemeDefaults.defaultColors and TypographyLocals.defaultTypography through each local's
     * a(...) and passes them with the wrapped content to Z.q_2.b. getAppColors, getAppFonts and
     * the colors and typography getters read ThemeDefaults.localColors and
     * TypographyLocals.localTypography, the same locals given here. Its only slot is content, at
     * bits 1-2.
     */
    @JvmStatic
    fun CompositionLocalProvider(
        content: Function2<*, *, *>,
        composerParam: Z.l,
        changed: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(-447741177)
        val dirty = if ((changed and 6) == 0) (if (composer.i(content)) 4 else 2) or changed else changed
        // With a single slot, 2 means content's check returned false; bit 0 must also be clear and
        // G() true for U() to be called.
        if ((dirty and 3) == 2 && composer.G()) {
            composer.U()
        } else {
            val colors = ThemeDefaults.defaultColors
            val dimensions = AppDimensions(4, ThemeDefaults.spacing, ThemeDefaults.cornerRadius)
            Z.q_2.b(
                arrayOf<Z.n0_2>(
                    DimensionLocals.localDimensions.a(dimensions),
                    ThemeDefaults.localColors.a(colors),
                    TypographyLocals.localTypography.a(TypographyLocals.defaultTypography)
                ),
                h0.g_2.b(composer, -1652893753, ThemedContent(content, 2)),
                composer,
                48
            )
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = ThemeRecomposer(content, changed)
        }
    }

    /**
     * Fills its space with backgroundColor and shows either W.Q0_2.b in accentColor when isLoading
     * is true, or a lightbulb inside a tinted circle, a prompt line and a list of sample
     * questions.
     */
    @JvmStatic
    fun ChatEmptyState(
        isLoading: Boolean,
        modifier: m0.l?,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(1806336014)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.h(isLoading)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = 2 and defaults
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.G()) {
            composer.U()
        } else {
            val modifierCompanion: m0.l = m0.i_2.z
            if (modifierDefault != 0) {
                actualModifier = modifierCompanion
            }
            // The !! means a null modifier is accepted only when defaults bit 2 is set; otherwise
            // this throws. The caller's modifier comes first, then fillMaxSize and the background.
            val background = actualModifier!!.j0(Modifier.fillMaxSize()).background(
                getAppColors(composer).backgroundColor,
                s0.A_2.a
            )
            // Children are spaced by Dimens.scaledDp(16) through E.i_2.i with m0.a_2.J, and placed
            // with m0.a_2.M.
            val arrangement = E.i_2.i(Dimens.scaledDp(16, composer, 6), m0.a_2.J)
            val alignment = m0.a_2.M
            composer.a0(-483455358)
            val columnPolicy = E.v_2.a(arrangement, alignment, composer, 48)
            composer.a0(-1323940314)
            val columnHash = Z.q_2.F(composer)
            val columnLocals = composer.p()
            val constructor = H0.j_2.b
            val columnContent = ComposeLayouts.materializerOf(background)
            val hasApplier = composer.a is Z.d_2
            if (!hasApplier) {
                Z.q_2.H()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = H0.j_2.e
            Z.q_2.U(composer, columnPolicy, setMeasurePolicy)
            val setLocals = H0.j_2.d
            Z.q_2.U(composer, columnLocals, setLocals)
            val setHash = H0.j_2.f
            if (composer.O || composer.P() != columnHash) {
                B.o_2.w(columnHash, composer, columnHash, setHash)
            }
            y.l.b(0, columnContent, Z.A0_2(composer), composer, 2058660585)
            // The two outcomes use distinct a0 numbers (351256735 and 351382502) and each ends
            // with t(false).
            if (isLoading) {
                composer.a0(351256735)
                W.Q0_2.b(null, getAppColors(composer).accentColor, 0.0f, 0L, 0, composer, 0, 29)
                composer.t(false)
            } else {
                composer.a0(351382502)
                // The circle is painted with s0.p_2.b(0.2f, textColor) under L.e_2.a and sized to
                // 40 scaled dp; the icon inside is centered through the box's m0.a_2.D.
                val iconCircle = modifierCompanion.background(
                        s0.p_2.b(0.2f, getAppColors(composer).textColor), L.e_2.a
                    ).size(
                    Dimens.scaledDp(40, composer, 6)
                )
                val center = m0.a_2.D
                composer.a0(733328855)
                val boxPolicy = E.p_2.c(center, false, composer, 6)
                composer.a0(-1323940314)
                val boxHash = Z.q_2.F(composer)
                val boxLocals = composer.p()
                val boxContent = ComposeLayouts.materializerOf(iconCircle)
                if (!hasApplier) {
                    Z.q_2.H()
                    throw NullPointerException()
                }
                composer.d0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.p0()
                }
                Z.q_2.U(composer, boxPolicy, setMeasurePolicy)
                Z.q_2.U(composer, boxLocals, setLocals)
                if (composer.O || composer.P() != boxHash) {
                    B.o_2.w(boxHash, composer, boxHash, setHash)
                }
                y.l.b(0, boxContent, Z.A0_2(composer), composer, 2058660585)
                AppIcons.AppIconView(
                    AppIcon.Lightbulb, modifierCompanion, Dimens.scaledSp(composer, 14),
                    getAppColors(composer).iconTintColor, null, 3, composer, 54, 16
                )
                // Ends the icon box; the prompt text and the suggestion column follow as further
                // children of the outer column.
                la.d_2.t(composer, false, true, false, false)
                Texts.AppText(
                    "You might ask about:", modifierCompanion, s0.p_2.b(0.6f, getAppColors(composer).textColor),
                    Dimens.scaledSp(composer, 13), 0L, getAppFonts(composer).body, null, 0, 0, 0, null, null,
                    composer, 54, 0, 4048
                )
                composer.a0(-483455358)
                val suggestionsPolicy = E.v_2.a(E.i_2.c, m0.a_2.L, composer, 0)
                composer.a0(-1323940314)
                val suggestionsHash = Z.q_2.F(composer)
                val suggestionsLocals = composer.p()
                val suggestionsContent = ComposeLayouts.materializerOf(modifierCompanion)
                if (!hasApplier) {
                    Z.q_2.H()
                    throw NullPointerException()
                }
                composer.d0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.p0()
                }
                Z.q_2.U(composer, suggestionsPolicy, setMeasurePolicy)
                Z.q_2.U(composer, suggestionsLocals, setLocals)
                if (composer.O || composer.P() != suggestionsHash) {
                    B.o_2.w(suggestionsHash, composer, suggestionsHash, setHash)
                }
                y.l.b(0, suggestionsContent, Z.A0_2(composer), composer, 2058660585)
                // The six suggestions are one string with \n between lines, each starting with a
                // middle dot (U+00B7), so a single AppText draws all of them.
                Texts.AppText(
                    "\u00b7 Your necessary preventative screenings\n\u00b7 An analysis of your sleep\n\u00b7 A summary of your overall health\n\u00b7 The best diet for you\n\u00b7 Supplements to consider\n\u00b7 Key topics for your next doctor's visit",
                    modifierCompanion, s0.p_2.b(0.6f, getAppColors(composer).textColor),
                    Dimens.scaledSp(composer, 10), Dimens.scaledSp(composer, 18), getAppFonts(composer).body, null,
                    3, 0, 0, null, null, composer, 48, 0, 3904
                )
                la.d_2.t(composer, false, true, false, false)
                composer.t(false)
            }
            // Closes the outer column for both outcomes, after the isLoading branch's own
            // t(false).
            la.d_2.t(composer, false, true, false, false)
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = EmptyStateRecomposer(isLoading, actualModifier, changed, defaults)
        }
    }

    /**
     * Resolves the view model (from the current ViewModelStoreOwner when defaults bit 0x10 is
     * set), reads isUnlocked from its uiState and passes EvaluationReportScreen a single main
     * action: onContinueClick when unlocked, onUnlockMyEvaluation otherwise. onContinueClick is
     * also passed on separately, and the view model's start is passed as onStart.
     */
    @JvmStatic
    fun EvaluationReportRoute(
        onBackClick: () -> Unit,
        onUnlockMyEvaluation: () -> Unit,
        onContinueClick: () -> Unit,
        modifier: m0.l?,
        viewModel: EvaluationReportViewModel?,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(-1001889142)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.i(onBackClick)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onUnlockMyEvaluation)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onContinueClick)) 256 else 128)
        }
        val modifierDefault = defaults and 8
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
        }
        var actualViewModel = viewModel
        if ((changed and 0x6000) == 0) {
            // When defaults bit 0x10 is set, i(viewModel) is not called and the slot records 2
            // (8192); after the view model is fetched, the mask 0xe000.inv() clears bits 13 to 15
            // so the slot reads 0.
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.i(viewModel)) 16384 else 8192)
        }
        // Five slots must all hold 2 with bit 0 clear (9362 is 0x2492), and G() must return true,
        // for U() to replace the body.
        if ((dirty and 0x2493) == 9362 && composer.G()) {
            composer.U()
        } else {
            composer.W()
            if ((changed and 1) != 0 && !composer.E()) {
                composer.U()
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = m0.i_2.z
                }
                if ((defaults and 0x10) != 0) {
                    composer.a0(1890788296)
                    val owner = l2.b_2.a(composer, 0)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = ViewModelFactories.createFactory(owner, composer)
                    composer.a0(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else k2.a_2.b
                    val viewModelInstance = ViewModels.get(
                        EvaluationReportViewModel::class.java, owner, factory, extras, composer
                    )
                    composer.t(false)
                    composer.t(false)
                    actualViewModel = viewModelInstance as EvaluationReportViewModel
                    dirty = dirty and 0xe000.inv()
                }
            }
            composer.u()
            // A null viewModel is accepted only when defaults bit 0x10 is set; otherwise the !!
            // throws.
            val reportViewModel = actualViewModel!!
            val stateHolder = StateCollectors.collectAsState(reportViewModel.uiState, composer)
            val isUnlocked = (stateHolder.value as EvaluationReportScreenUiState).isUnlocked
            composer.a0(-1208251385)
            // The main action is chosen once per isUnlocked value: h(isUnlocked) returning true,
            // or the marker from P(), rebuilds it. New lambdas passed for onContinueClick or
            // onUnlockMyEvaluation while isUnlocked stays the same keep the stored choice.
            val unlockedChanged = composer.h(isUnlocked)
            var mainAction = composer.P()
            val empty = Z.k_2.a
            if (unlockedChanged || mainAction == empty) {
                mainAction = if ((stateHolder.value as EvaluationReportScreenUiState).isUnlocked) {
                    onContinueClick
                } else {
                    onUnlockMyEvaluation
                }
                composer.m0(mainAction)
            }
            val onMainAction = mainAction as () -> Unit
            composer.t(false)
            val uiState = stateHolder.value as EvaluationReportScreenUiState
            composer.a0(-1208240761)
            val viewModelChanged = composer.i(reportViewModel)
            var start = composer.P()
            // A new start reference is stored only when i(reportViewModel) returns true or P()
            // yields the marker.
            if (viewModelChanged || start == empty) {
                start = reportViewModel::start
                composer.m0(start)
            }
            composer.t(false)
            val onStart = (start as KFunction<*>) as () -> Unit
            // Re-packs for EvaluationReportScreen: shl 3 moves onBackClick from slot 0 to slot 1
            // (0x70) and onContinueClick from slot 2 to slot 3 (0x1c00), and shl 6 moves modifier
            // from slot 3 to slot 5 (0x70000). defaults 192 sets bits 0x40 and 0x80, so context
            // and tracker come from their locals.
            val shifted = dirty shl 3
            EvaluationReportScreen(
                uiState, onBackClick, onMainAction, onContinueClick, onStart, actualModifier, null, null, composer,
                (shifted and 0x1c00) or (shifted and 0x70) or ((dirty shl 6) and 0x70000), 192
            )
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = ReportRouteRecomposer(
                onBackClick, onUnlockMyEvaluation, onContinueClick, actualModifier, actualViewModel, changed,
                defaults, 9
            )
        }
    }

    /**
     * Shows the report header and, while uiState.isContentVisible is true, the report content
     * below it. Before layout it reports the screen name and passes StartEffect(onStart) and
     * ScreenViewEffect(tracker) to Z.q_2.f, each with Unit. Eight slots run in declaration order
     * from uiState at slot 0 to tracker at slot 7.
     */
    @JvmStatic
    fun EvaluationReportScreen(
        uiState: EvaluationReportScreenUiState,
        onBackClick: () -> Unit,
        onMainAction: () -> Unit,
        onContinueClick: () -> Unit,
        onStart: () -> Unit,
        modifier: m0.l?,
        context: Context?,
        tracker: AnalyticsTracker?,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(1155984363)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.g(uiState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onBackClick)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onMainAction)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onContinueClick)) 2048 else 1024)
        }
        if ((defaults and 0x10) != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(onStart)) 16384 else 8192)
        }
        val modifierDefault = defaults and 0x20
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 131072 else 65536)
        }
        var actualContext = context
        if ((0x180000 and changed) == 0) {
            // Context slot: a set defaults bit 0x40 skips the check and records 2; once the
            // context comes from LocalContext, 0x380000.inv() clears bits 19 to 21.
            dirty = dirty or (if ((defaults and 0x40) == 0 && composer.i(context)) 1048576 else 524288)
        }
        var actualTracker = tracker
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if ((defaults and 0x80) == 0 && composer.g(tracker)) 8388608 else 4194304)
        }
        // Eight slots must all hold 2 with bit 0 clear (4793490 is 0x492492), and G() must return
        // true, for U() to replace the body.
        if ((dirty and 0x492493) == 4793490 && composer.G()) {
            composer.U()
        } else {
            composer.W()
            val modifierCompanion = m0.i_2.z
            if ((changed and 1) != 0 && !composer.E()) {
                composer.U()
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                // 0xfe3fffff clears bits 22 to 24, the tracker slot, only when the tracker is a
                // default.
                dirty = if ((defaults and 0x80) != 0) dirty and 0xfe3fffff.toInt() else dirty
            } else {
                if (modifierDefault != 0) {
                    actualModifier = modifierCompanion
                }
                if ((defaults and 0x40) != 0) {
                    // The LocalContext value is cast to a non-null Context, so this default needs
                    // a context to be present.
                    actualContext = composer.m(LocalContext) as Context
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    actualTracker = composer.m(TrackerLocals.localTracker) as AnalyticsTracker?
                    dirty = dirty and 0xfe3fffff.toInt()
                }
            }
            composer.u()
            ScreenTracking.TrackScreenView("Evaluation Report", null, composer, 6, 2)
            composer.a0(-1208194489)
            // StartEffect is rebuilt only when onStart's slot holds 4 (0xe000 masked equals
            // 16384); otherwise the object from P() is reused.
            val startChanged = (0xe000 and dirty) == 16384
            var startEffect = composer.P()
            val empty = Z.k_2.a
            if (startChanged || startEffect == empty) {
                startEffect = StartEffect(onStart, null)
                composer.m0(startEffect)
            }
            val launchStart = startEffect as Function2<Any?, Any?, Any?>
            composer.t(false)
            Z.q_2.f(Unit, launchStart, composer, 6)
            composer.a0(-1208193054)
            // Same tracker test as in ChatScreen, with the tracker at slot 7: a slot of 0 makes
            // the xor exceed 8388608 so g(actualTracker) decides, a slot of 2 never counts, and a
            // stored 4 (8388608) counts directly.
            val trackerChanged = (((0x1c00000 and dirty) xor 0xc00000) > 8388608 && composer.g(actualTracker)) ||
                (dirty and 0xc00000) == 8388608
            var viewEffect = composer.P()
            if (trackerChanged || viewEffect == empty) {
                viewEffect = ScreenViewEffect(actualTracker, null)
                composer.m0(viewEffect)
            }
            val launchScreenView = viewEffect as Function2<Any?, Any?, Any?>
            composer.t(false)
            Z.q_2.f(Unit, launchScreenView, composer, 6)
            composer.a0(733328855)
            val boxPolicy = E.p_2.c(m0.a_2.z, false, composer, 0)
            composer.a0(-1323940314)
            val boxHash = Z.q_2.F(composer)
            val boxLocals = composer.p()
            val constructor = H0.j_2.b
            val boxContent = ComposeLayouts.materializerOf(actualModifier)
            if (composer.a !is Z.d_2) {
                Z.q_2.H()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.p0()
            }
            Z.q_2.U(composer, boxPolicy, H0.j_2.e)
            Z.q_2.U(composer, boxLocals, H0.j_2.d)
            val setHash = H0.j_2.f
            if (composer.O || composer.P() != boxHash) {
                B.o_2.w(boxHash, composer, boxHash, setHash)
            }
            y.l.b(0, boxContent, Z.A0_2(composer), composer, 2058660585)
            val boxScope: BoxScope = androidx.compose.foundation.layout.BoxScopeInstance
            // The header takes uiState.header and a fixed subtitle; its back action is onBackClick
            // only when uiState.showBackButton is true and null otherwise, and ItemContent(3,
            // uiState, actualContext) is its content.
            ScreenHeaders.ScreenHeader(
                uiState.header,
                "Ahead is an evaluation of your risks, strengths, and key factors for a longer life.",
                null,
                if (uiState.showBackButton) onBackClick else null,
                h0.g_2.b(composer, -1963952644, ItemContent(3, uiState, actualContext)),
                composer,
                24624,
                4
            )
            // Enter and exit transitions are built from the same z.e_2.s(250, 0, null, 6) value,
            // so both use matching timing.
            val enterTransition = y.x_2.e(z.e_2.s(250, 0, null, 6), 2)
            val exitTransition = y.x_2.f(z.e_2.s(250, 0, null, 6), 2)
            // The content is aligned in the box with m0.a_2.G, then insets, then 32 scaled
            // horizontal and 4 scaled vertical padding.
            val contentModifier = ModifierExtensions.withInsets(boxScope.a(modifierCompanion, m0.a_2.G)).padding(
                Dimens.scaledDp(32, composer, 6),
                Dimens.scaledDp(4, composer, 6)
            )
            val reportContent = h0.g_2.b(composer, -821556407, ReportContent(uiState, onMainAction, onContinueClick, 8))
            // AnimatedVisibility shows reportContent only while uiState.isContentVisible is true,
            // using the transitions built above; ReportContent receives uiState, onMainAction and
            // onContinueClick.
            composer.call { AnimatedVisibility(
                uiState.isContentVisible, contentModifier, enterTransition as EnterTransition, exitTransition as ExitTransition,
                content = reportContent.asLambda<@Composable AnimatedVisibilityScope.() -> Unit>()
            ) }
            la.d_2.t(composer, false, true, false, false)
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = ReportScreenRecomposer(
                uiState, onBackClick, onMainAction, onContinueClick, onStart, actualModifier, actualContext,
                actualTracker, changed, defaults
            )
        }
    }

    /**
     * Draws a full-width line whose height is the thickness in dp and whose color defaults to
     * W.O_2.c(composer, 25); a defaulted thickness becomes W.W_2.a. The trace strings given to
     * Z.q_2.W name material3's HorizontalDivider and DividerDefaults.
     */
    @JvmStatic
    fun HorizontalDivider(
        modifier: m0.l?,
        thickness: Float,
        color: Long,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(75144485)
        val modifierDefault = defaults and 1
        var actualModifier = modifier
        var actualThickness = thickness
        var actualColor = color
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        val thicknessDefault = defaults and 2
        if (thicknessDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(thickness)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if ((defaults and 4) == 0 && composer.f(color)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.G()) {
            composer.U()
        } else {
            composer.W()
            if ((changed and 1) != 0 && !composer.E()) {
                composer.U()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = m0.i_2.z
                }
                if (thicknessDefault != 0) {
                    actualThickness = W.W_2.a
                }
                if ((defaults and 4) != 0) {
                    composer.a0(77461041)
                    // Z.q_2.W and Z.q_2.V are called only when Z.q_2.J() returns true, and each W
                    // here has a matching V.
                    if (Z.q_2.J()) {
                        Z.q_2.W(
                            77461041, 6, -1,
                            "androidx.compose.material3.DividerDefaults.<get-color> (Divider.kt:115)"
                        )
                    }
                    actualColor = W.O_2.c(composer, 25)
                    if (Z.q_2.J()) {
                        Z.q_2.V()
                    }
                    composer.t(false)
                    dirty = dirty and 0x380.inv()
                }
            }
            composer.u()
            if (Z.q_2.J()) {
                Z.q_2.W(75144485, dirty, -1, "androidx.compose.material3.HorizontalDivider (Divider.kt:51)")
            }
            // The !! means a null modifier is accepted only with defaults bit 1 set.
            // fillMaxWidth(1.0f) spans the full width and the height equals the thickness in dp,
            // e.g. 1.0 gives 1.dp.
            val sized = actualModifier!!.fillMaxWidth(1.0f).height(
                actualThickness.dp
            )
            composer.a0(941664184)
            // The draw object is rebuilt when the thickness slot holds 4 (dirty and 0x70 equals
            // 32) or when the color counts as changed by the same xor rule used for the trackers,
            // here on the color slot at bits 7 to 9.
            val drawInvalid = ((dirty and 0x70) == 32) or
                ((((dirty and 0x380) xor 0x180) > 256 && composer.f(actualColor)) || (dirty and 0x180) == 256)
            var draw = composer.P()
            if (drawInvalid || draw == Z.k_2.a) {
                // W.X_2 captures the resolved thickness and color, so a new pair needs a new
                // object, which the check above provides.
                draw = W.X_2(actualThickness, actualColor)
                composer.m0(draw)
            }
            val onDraw = draw as Function1<Any?, Any?>
            composer.t(false)
            CanvasHelpers.drawCanvas(sized, onDraw, composer, 0)
            if (Z.q_2.J()) {
                Z.q_2.V()
            }
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = W.Y_2(actualModifier, actualThickness, actualColor, changed, defaults)
        }
    }

    /**
     * Shows AppIcon.Circle at Dimens.scaledSp(8) in the color s0.p_2.b(alpha, textColor), Solid
     * style; the modifier's slot stays slot 1 (dirty and 0x70) for AppIconView.
     */
    @JvmStatic
    fun Dot(
        alpha: Float,
        modifier: m0.l?,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(-1921517796)
        var actualModifier = modifier
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.d(alpha)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.G()) {
            composer.U()
        } else {
            if (modifierDefault != 0) {
                actualModifier = m0.i_2.z
            }
            AppIcons.AppIconView(
                AppIcon.Circle, actualModifier, Dimens.scaledSp(composer, 8),
                s0.p_2.b(alpha, getAppColors(composer).textColor), IconStyle.Solid, 0, composer,
                (dirty and 0x70) or 0x6006, 32
            )
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = DotRecomposer(alpha, actualModifier, changed, defaults)
        }
    }

    /**
     * Wraps ActionButton with the color from action.colorToken().resolve(composer) and
     * ActionLabelContent(action, 1) as content.
     */
    @JvmStatic
    fun ScreenActionButton(
        action: ScreenAction,
        onClick: () -> Unit,
        modifier: m0.l?,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(1414327249)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            // Bit 3 of changed chooses the check call used for action: g when the bit is clear, i
            // when it is set.
            val actionChanged = if ((changed and 8) == 0) composer.g(action) else composer.i(action)
            (if (actionChanged) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.G()) {
            composer.U()
        } else {
            if (modifierDefault != 0) {
                actualModifier = m0.i_2.z
            }
            // onClick and modifier stay in slots 1 and 2; slot 0 is left 0, so ActionButton checks
            // the resolved color itself, and 0xc00 fills the content slot, so ActionButton makes
            // no check on the new lambda and its skip test can still pass.
            ActionButton(
                action.colorToken().resolve(composer), onClick, actualModifier,
                h0.g_2.b(composer, -1614268057, ActionLabelContent(action, 1)), composer,
                (dirty and 0x70) or 0xc00 or (dirty and 0x380), 0
            )
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = ButtonRecomposer(action, onClick, actualModifier, changed, defaults, 6)
        }
    }

    /** IconLabelButton as a composable calls it: [contentColor] as a Color. */
    @Composable
    fun IconLabelButton(label: String, icon: AppIcon, contentColor: androidx.compose.ui.graphics.Color, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) =
        IconLabelButton(label, icon, contentColor.value.toLong(), onClick, modifier, androidx.compose.runtime.currentComposer, 0, 0)

    /**
     * Builds IconLabelContent from icon, contentColor and label and forwards contentColor, onClick
     * and modifier to ActionButton. shr 6 moves their slots from 2, 3 and 4 down to 0, 1 and 2,
     * and 0xc00 fills ActionButton's content slot as ScreenActionButton does.
     */
    @JvmStatic
    fun IconLabelButton(
        label: String?,
        icon: AppIcon?,
        contentColor: Long,
        onClick: () -> Unit,
        modifier: m0.l?,
        composerParam: Z.l,
        changed: Int,
        defaults: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(1727636223)
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.g(label)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(icon)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(contentColor)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 2048 else 1024)
        }
        val modifierDefault = defaults and 0x10
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 16384 else 8192)
        }
        if ((dirty and 0x2493) == 9362 && composer.G()) {
            composer.U()
        } else {
            // Here the default modifier is resolved in one assignment; in the U() branch
            // actualModifier keeps the passed value.
            actualModifier = if (modifierDefault != 0) m0.i_2.z else actualModifier
            val content = h0.g_2.b(composer, -386426583, IconLabelContent(icon, contentColor, label))
            val shifted = dirty shr 6
            ActionButton(
                contentColor, onClick, actualModifier, content, composer,
                (shifted and 0xe) or 0xc00 or (shifted and 0x70) or (shifted and 0x380), 0
            )
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = IconLabelButtonRecomposer(label, icon, contentColor, onClick, actualModifier, changed, defaults)
        }
    }

    /**
     * Passes key and the content made from A.w_2(index, itemProvider, key) to the i0.c_2 cast of
     * stateHolder, so a stateHolder of any other type throws ClassCastException. It has no
     * defaults parameter; its four three-bit slots at 0xe, 0x70, 0x380 and 0x1c00 hold
     * itemProvider, stateHolder, index and key.
     */
    @JvmStatic
    fun SkippableItem(
        itemProvider: H.E_2?,
        stateHolder: Any?,
        index: Int,
        key: Any?,
        composerParam: Z.l,
        changed: Int
    ) {
        val composer = composerParam as Z.p_2
        composer.b0(1439843069)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.g(itemProvider)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(stateHolder)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.e(index)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.g(key)) 2048 else 1024)
        }
        if ((dirty and 0x16db) == 1170 && composer.G()) {
            composer.U()
        } else {
            if (Z.q_2.J()) {
                Z.q_2.W(
                    1439843069, dirty, -1,
                    "androidx.compose.foundation.lazy.layout.SkippableItem (LazyLayoutItemContentFactory.kt:132)"
                )
            }
            (stateHolder as i0.c_2).f(key, h0.g_2.b(composer, 980966366, A.w_2(index, itemProvider, key)), composer, 568)
            if (Z.q_2.J()) {
                Z.q_2.V()
            }
        }
        val scope = composer.x()
        if (scope != null) {
            scope.d = F0.t_2(itemProvider, stateHolder, index, key, changed)
        }
    }

    @JvmStatic
    fun appendUrl(urlBuilder: Dd.F_2, out: StringBuilder) {
        out.append(urlBuilder.a.a)
        val protocolName = urlBuilder.a.a
        if (protocolName == "file") {
            val host = urlBuilder.b
            val path = urlBuilder.encodedPath()
            out.append("://")
            out.append(host)
            if (!path.startsWith('/')) {
                out.append('/')
            }
            out.append(path)
        } else if (protocolName == "mailto") {
            val userInfoBuilder = StringBuilder()
            val user = urlBuilder.e
            val password = urlBuilder.f
            if (user != null) {
                userInfoBuilder.append(user)
                if (password != null) {
                    userInfoBuilder.append(':')
                    userInfoBuilder.append(password)
                }
                userInfoBuilder.append("@")
            }
            val userInfo = userInfoBuilder.toString()
            val host = urlBuilder.b
            out.append(":")
            out.append(userInfo)
            out.append(host)
        } else {
            out.append("://")
            out.append(urlBuilder.authority())
            val path = urlBuilder.encodedPath()
            val parameters = urlBuilder.i
            val trailingQuery = urlBuilder.d
            // A blank path adds no slash, so with host h and no path, parameters or fragment the
            // result is the protocol name, ://h and nothing more.
            if (!path.isBlank() && !path.startsWith("/")) {
                out.append('/')
            }
            out.append(path)
            // trailingQuery set on its own still writes a lone '?' even when there are no
            // parameters.
            if (!parameters.isEmpty() || trailingQuery) {
                out.append("?")
            }
            val pairs = ArrayList<Pair<String, String?>>()
            for (entry in parameters.a() as Iterable<Map.Entry<String, List<String>>>) {
                val key = entry.key
                val values = entry.value
                // A key with no values still yields one pair with a null value, so {x: [1, 2], y:
                // []} gives three pairs, (x, 1), (x, 2) and (y, null), joined with '&' after
                // Dd.J_2.z formats each one.
                val entries = if (values.isEmpty()) {
                    listOf(Pair(key, null))
                } else {
                    values.map { Pair(key, it) }
                }
                pairs.addAll(entries)
            }
            pairs.joinTo(out, "&", transform = Dd.J_2.z)
            // The fragment is written only when g is non-empty, after the '#'.
            if (urlBuilder.g.length > 0) {
                out.append('#')
                out.append(urlBuilder.g)
            }
        }
    }

    /**
     * Drops every HTTP_1_0 entry, keeps the others in input order, and returns each one's z; an
     * empty list, or one holding only HTTP_1_0, gives an empty ArrayList.
     */
    @JvmStatic
    fun alpnProtocolNames(protocols: List<Ve.x_2>): ArrayList<String> {
        val supported = ArrayList<Ve.x_2>()
        for (protocol in protocols) {
            if (protocol != Ve.x_2.HTTP_1_0) {
                supported.add(protocol)
            }
        }
        val names = ArrayList<String>(supported.size)
        for (protocol in supported) {
            names.add(protocol.z)
        }
        return names
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid indexes run from 0 to size - 1, so with size 0 every index throws.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // size itself is allowed here, so with size 3 the indexes 0 to 3 pass and 4 throws.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Bounds are checked before order: fromIndex 5, toIndex 3 and size 2 throw
     * IndexOutOfBoundsException (3 > 2) rather than IllegalArgumentException; fromIndex equal to
     * toIndex passes as an empty range.
     */
    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * For a vertical orientation, throws when b1.a_2.h(constraints) equals Int.MAX_VALUE; for any
     * other orientation, throws when b1.a_2.i(constraints) does. Finite values pass with no other
     * check.
     */
    @JvmStatic
    fun checkScrollableContainerConstraints(constraints: Long, orientation: B.n0_2) {
        if (orientation == B.n0_2.Vertical) {
            if (b1.a_2.h(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        } else if (b1.a_2.i(constraints) == Int.MAX_VALUE) {
            throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    }

    // Each protocol name is written with its length as a one-byte prefix.
    @JvmStatic
    fun concatLengthPrefixed(protocols: List<Ve.x_2>): ByteArray {
        // Goes through alpnProtocolNames, so HTTP_1_0 never reaches the output. The prefix is the
        // String length, so a name of length 2 gives the byte 2 followed by what u0 writes for it;
        // names are expected to fit a one-byte length.
        val buffer = kf.j_2()
        for (protocol in alpnProtocolNames(protocols)) {
            buffer.a0(protocol.length)
            buffer.u0(protocol)
        }
        return buffer.B(buffer.A)
    }

    /**
     * All four edges count as inside: with a = 0, b = 0, c = 10 and d = 10, the point (10, 5)
     * gives true and (10.5, 5) gives false. The first coordinate comes from r0.c_2.d and is tested
     * against a and c, the second from r0.c_2.e against b and d.
     */
    @JvmStatic
    fun isWithin(offset: Long, rect: r0.d_2): Boolean {
        val offsetX = r0.c_2.d(offset)
        if (rect.a <= offsetX && offsetX <= rect.c) {
            val offsetY = r0.c_2.e(offset)
            if (rect.b <= offsetY && offsetY <= rect.d) {
                return true
            }
        }
        return false
    }

    /**
     * Unwraps holders recursively: a gd.a_2 is cast to entryPoint with Class.cast, which throws
     * ClassCastException if it is not of that type; a gd.b_2 is replaced by its a() and checked
     * again; anything else throws IllegalStateException naming both types.
     */
    @JvmStatic
    fun <T> getEntryPoint(component: Any, entryPoint: Class<T>): T {
        if (component is gd.a_2) {
            return entryPoint.cast(component)
        }
        if (component !is gd.b_2) {
            throw IllegalStateException(
                "Given component holder " + component.javaClass.toString() + " does not implement " +
                    gd.a_2::class.java.toString() + " or " + gd.b_2::class.java.toString()
            )
        }
        return getEntryPoint(component.a(), entryPoint)
    }

    /**
     * Joins user info, host and port: user[:password]@ only when a user is set, then the host,
     * then ":port" only when c is non-zero and differs from a.b. Example: with a.b of 443, a c of
     * 443 writes no port and a c of 8080 appends :8080.
     */
    @JvmStatic
    fun Dd.F_2.authority(): String {
        val result = StringBuilder()
        val userInfoBuilder = StringBuilder()
        val user = this.e
        val password = this.f
        if (user != null) {
            userInfoBuilder.append(user)
            if (password != null) {
                userInfoBuilder.append(':')
                userInfoBuilder.append(password)
            }
            userInfoBuilder.append("@")
        }
        result.append(userInfoBuilder.toString())
        result.append(this.b)
        val port = this.c
        if (port != 0 && port != this.a.b) {
            result.append(":")
            result.append(this.c.toString())
        }
        return result.toString()
    }

    /**
     * Reads ThemeDefaults.localColors between two a0 calls and two t(false) calls; the begin and
     * end calls must stay balanced.
     */
    @JvmStatic
    fun getAppColors(composerParam: Z.l): AppColors {
        val composer = composerParam as Z.p_2
        composer.a0(-1782376070)
        composer.a0(2042721199)
        val colors = composer.m(ThemeDefaults.localColors) as AppColors
        composer.t(false)
        composer.t(false)
        return colors
    }

    /**
     * Mirrors setPathSegments: no segments give "", a single empty segment gives "/", a single
     * segment gives itself, and more are joined with '/', so ["", "a"] gives "/a".
     */
    @JvmStatic
    fun Dd.F_2.encodedPath(): String {
        val segments = this.h
        return if (segments.isEmpty()) {
            ""
        } else if (segments.size == 1) {
            if ((segments.first() as CharSequence).length == 0) "/" else segments.first() as String
        } else {
            segments.joinToString("/")
        }
    }

    /**
     * Reads TypographyLocals.localTypography with the same balanced a0 and t(false) pairs as
     * getAppColors.
     */
    @JvmStatic
    fun getAppFonts(composerParam: Z.l): AppTypography {
        val composer = composerParam as Z.p_2
        composer.a0(1644657893)
        composer.a0(738501850)
        val typography = composer.m(TypographyLocals.localTypography) as AppTypography
        composer.t(false)
        composer.t(false)
        return typography
    }

    /** The UI kit's colors where the composition reads them. */
    val colors: AppColors
        /**
         * Reads the same local as getAppColors, so both ways of reaching the colors return the
         * same value inside one composition.
         */
        @Composable @ReadOnlyComposable get() = ThemeDefaults.localColors.current

    /** The same colors, read as a call. */
    @Composable @ReadOnlyComposable fun colors(): AppColors = colors

    /** The colors, for code that holds the composer. */
    fun colors(composer: Z.l): AppColors = getAppColors(composer)

    /** The text styles, for code that holds the composer. */
    fun typography(composer: Z.l): AppTypography = getAppFonts(composer)

    /** The text styles, read as a call. */
    @Composable fun typography(): AppTypography = typography

    /** The font weights, read as a call (the documents' empty notice). */
    fun fontWeights(): theme.FontWeights = theme.FontWeights

    /** HorizontalDivider(modifier, thickness, color) */
    fun divider(modifier: Modifier, thickness: androidx.compose.ui.unit.Dp, color: Color, composer: Composer, changed: Int, defaults: Int) =
        composer.call { androidx.compose.material3.HorizontalDivider(modifier, thickness, color) }

    /** The same colors, by the other name screens read them under. */
    val current: AppColors
        /**
         * Delegates to colors, so it always matches the getter above.
         */
        @Composable @ReadOnlyComposable get() = colors

    /** The app's font families where the composition reads them. */
    val fonts: ColorPalette
        /**
         * Reads TypographyLocals.localFonts, a local that CompositionLocalProvider does not give a
         * value for.
         */
        @Composable @ReadOnlyComposable get() = TypographyLocals.localFonts.current

    /** The UI kit's text styles where the composition reads them. */
    val typography: AppTypography
        /**
         * Reads the same local as getAppFonts, which CompositionLocalProvider fills with
         * TypographyLocals.defaultTypography.
         */
        @Composable @ReadOnlyComposable get() = TypographyLocals.localTypography.current

    /** The share-survey-results route (the graph calls it the theme route). */
    @JvmStatic
    fun addThemeRoute(builder: y3.B_2, onDone: NavigationCallback, onCancel: NavigationCallback) =
        builder.addShareSurveyRoute(onDone, onCancel)

    /** navigateToShareSurveyResultsWithDefaults, by the graph's name. */
    @JvmStatic
    fun navigateToTheme(mask: Int, navController: y3.D_2, navOptions: y3.G_2?, fromOnboarding: Boolean) =
        navigateToShareSurveyResultsWithDefaults(mask, navController, navOptions, fromOnboarding)

    /** navigateToShareSurveyResults, by the graph's name. */
    @JvmStatic
    fun applyTheme(navController: y3.D_2, fromOnboarding: Boolean, forceReviewPrompt: Boolean, navOptions: y3.G_2?) =
        navController.navigateToShareSurveyResults(fromOnboarding, forceReviewPrompt, navOptions)

    /**
     * The kit's card button: [content] (a plain composable: ButtonContent's row, or ContentSlotLambda 0's) on
     * [containerColor], [contentColor] (a packed Color; bit 4 of [defaults]: the text color) for its text, running [onClick].
     */
    private fun cardButton(
        onClick: () -> Unit, modifier: Modifier?, shape: Any?, containerColor: Color, contentColor: Long, border: Any?,
        padding: Any?, loading: Boolean, icon: Any?, elevation: Float, selected: Boolean, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        // defaults bit 16 chooses the text color: CountryButton's 4086 has it set, so
        // colors.textColor is used; ActionButton's 4068 has it clear, so the packed contentColor
        // becomes a Color through toULong, which turns the Long from Color.value.toLong() in the
        // IconLabelButton wrapper back into the same bits.
        val textColor = if (defaults and 16 != 0) colors.textColor else Color(contentColor.toULong())
        // The shape is always RoundedCornerShape(16.dp) whatever shape is passed, and a null
        // modifier, as CountryButton passes, becomes a plain Modifier.
        Surface(onClick, modifier ?: Modifier, shape = RoundedCornerShape(16.dp), color = containerColor, contentColor = textColor) {
            // content is called as a (Composer, Int) function with the current composer and 0,
            // matching what h0.g_2.b produced in ActionButton and CountryButton.
            content.asLambda<(Composer, Int) -> Unit>()(currentComposer, 0)
        }
    }
}

