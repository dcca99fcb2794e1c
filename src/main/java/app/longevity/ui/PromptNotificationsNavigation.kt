/*
 * Gathers static helpers and Compose screens in a companion object: number and byte conversions,
 * charset handling for Ktor content types and OkHttp request bodies, a Coil image composable, a
 * pointer-consuming loop, and three screens. gatedContentRoute collects PaywallViewModel state,
 * picks what the primary button does, and passes everything to longevityPlanScreen.
 * longevityPlanScreen opens a bottom sheet once the state reports unlocked content, then calls
 * back so the flag can be cleared. addPromptNotificationsRoute registers a navigation destination
 * that renders PromptNotificationsScreen, which feeds NotificationsViewModel state and its allow
 * and doNotAllow actions into PromptNotificationsContent.
 */
package app.longevity.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.size.Dimension
import coil.size.Scale
import com.fenlerex.NavigateAction
import com.fenlerex.NavigationActionAdapter
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.base.Preconditions.checkArgument
import com.google.common.primitives.Longs
import components.PlanScaffold
import dimens.scaledDp
import app.async.GetStartedScreenState
import imageloading.DecoderFactory
import insets.bottomBarPadding
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueWithParameters
import io.ktor.utils.io.charsets.name
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch
import locals.LocalScreenCallbacks
import app.longevity.LandingLongevityPlanScreenUiState
import model.ScreenCallbacks
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import app.paywall2.PaywallViewModel
import theme.AppTheme
import app.disclaimer.PromptNotificationsContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.NotificationsViewModel

abstract class PromptNotificationsNavigation {
    companion object {
        /**
         * A pixel dimension yields its px value; any other dimension yields Int.MIN_VALUE under
         * FILL or Int.MAX_VALUE under FIT, and any other scale throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun Dimension.toIntBound(scale: Scale): Int =
            when {
                this is Dimension.Pixels -> {
                    px
                }
                scale == Scale.FILL -> {
                    Int.MIN_VALUE
                }
                scale == Scale.FIT -> {
                    Int.MAX_VALUE
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }

        @JvmStatic
        fun String.parseIntOrNull(): Int? {
            // Guava's tryParse gives null for text that is not a decimal long, including the empty
            // string.
            val result = Longs.tryParse(this)
            // The round trip through Int rejects values outside the int range: "2147483648" parses
            // as a long, but toInt wraps it to -2147483648, so the comparison fails and null is
            // returned, while "-12" comes back as -12.
            return if (result != null && result == result.toInt().toLong()) result.toInt() else null
        }

        @JvmStatic
        fun ContentType.withCharset(charset: Charset): ContentType {
            val noCharsetValue = this

            // Only a top-level type of "text" gets the charset, compared case-insensitively with
            // Locale.ROOT so the result does not depend on the device locale; "TEXT/plain" with
            // UTF-8 gains charset=UTF-8, while application/json is returned unchanged.
            return if (contentType.lowercase(Locale.ROOT) == "text") {
                withParameter("charset", charset.name)
            } else {
                noCharsetValue
            }
        }

        @Composable
        @JvmStatic
        fun GetStartedContent(
            state: GetStartedScreenState,
            onCreateUserClick: () -> Unit,
            onReadyToAdvance: () -> Unit,
            onLogInClick: () -> Unit,
            modifier: Modifier = Modifier,
            callbacks: ScreenCallbacks = LocalScreenCallbacks.current,
            context: Context = LocalContext.current,
            isInspectionMode: Boolean = LocalInspectionMode.current,
        ) {
            ScreenLabel("Get Started")

            // Keyed on state, this runs once on first composition and again whenever a state that
            // is not equal to the previous one arrives, so onReadyToAdvance can fire more than
            // once.
            LaunchedEffect(state) {
                onReadyToAdvance()
            }

            // Keyed on Unit, this runs once each time the screen enters composition, not on
            // recomposition.
            LaunchedEffect(Unit) {
                callbacks.onScreenShown()
            }

            ConstraintLayout(modifier = modifier.fillMaxSize()) {
                // The layout's content (app.async.GetStartedContent); in inspection mode a plain background stands for the video.
                app.async.GetStartedContent(this, isInspectionMode, context, state, onLogInClick, onCreateUserClick)
            }
        }

        @Composable
        @JvmStatic
        fun asyncImagePainter(
            model: Any?,
            modifier: Modifier = Modifier,
            contentDescription: String? = null,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1.0f,
            colorFilter: ColorFilter? = null,
            context: Context = LocalContext.current,
        ) {
            // With no keys, the loader is built once per position in composition; a different
            // context passed on a later recomposition does not rebuild it.
            val imageLoader =
                remember {
                    // DecoderFactory is registered as an extra decoder component on top of Coil's
                    // defaults.
                    ImageLoader.Builder(context)
                        .components { add(DecoderFactory()) }
                        .build()
                }

            Image(
                painter = rememberAsyncImagePainter(model = model, imageLoader = imageLoader),
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            )
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun longevityPlanScreen(
            uiState: LandingLongevityPlanScreenUiState,
            onBackClick: () -> Unit,
            onPrimaryClick: () -> Unit,
            onContinue: () -> Unit,
            onStart: () -> Unit,
            onStartFromBeginningClick: () -> Unit,
            onContentUnlockedHandled: () -> Unit,
            modifier: Modifier = Modifier,
            callbacks: ScreenCallbacks = LocalScreenCallbacks.current,
            coroutineScope: CoroutineScope = rememberCoroutineScope(),
        ) {
            // Both Unit-keyed effects run once when the screen enters composition; onStart is
            // wired to viewModel::start by gatedContentRoute.
            LaunchedEffect(Unit) {
                onStart()
            }

            LaunchedEffect(Unit) {
                callbacks.onScreenShown()
            }

            ScreenLabel("Your Longevity Plan")

            // Held with remember, not rememberSaveable, so the sheet's open state is lost if the
            // activity is recreated.
            var showSheet by remember { mutableStateOf(false) }

            // Re-evaluated for each new uiState. When unlocked, the sheet opens and
            // onContentUnlockedHandled is called at once so the caller can clear the flag;
            // otherwise the next unlocked state would reopen the sheet after it was dismissed.
            LaunchedEffect(uiState) {
                if (uiState.isUnlocked) {
                    showSheet = true
                    onContentUnlockedHandled()
                }
            }

            if (showSheet) {
                // Placed inside the if, this effect enters when the sheet appears and disposes
                // when showSheet turns false, so onSheetShown and onSheetHidden always come in
                // pairs.
                DisposableEffect(Unit) {
                    callbacks.onSheetShown()
                    onDispose { callbacks.onSheetHidden() }
                }
                // skipPartiallyExpanded makes the sheet open straight to full height, with no
                // half-open stop.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ModalBottomSheet(
                    onDismissRequest = { showSheet = false },
                    modifier = Modifier,
                    sheetState = sheetState,
                    containerColor = AppTheme.colors.sheetContainer,
                ) {
                    TextButton(
                        onClick = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                showSheet = false
                                onStartFromBeginningClick()
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text("Start from the beginning")
                    }
                }
            }

            Box(modifier = modifier) {
                PlanScaffold(uiState.title, uiState.subtitle, Modifier, onBackClick) {
                    Text(text = uiState.subtitle)
                }
                // The button is hidden while loading and fades in or out over 250 ms.
                AnimatedVisibility(
                    visible = !uiState.isLoading,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .bottomBarPadding()
                        .padding(horizontal = scaledDp(32), vertical = scaledDp(4)),
                    enter = fadeIn(tween(250)),
                    exit = fadeOut(tween(250)),
                ) {
                    Button(
                        onClick = if (uiState.isUnlocked) onContinue else onPrimaryClick,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text("Continue")
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun gatedContentRoute(
            onBackClick: () -> Unit,
            onContinue: () -> Unit,
            onStartFromBeginningClick: () -> Unit,
            modifier: Modifier = Modifier,
            viewModel: PaywallViewModel = hiltViewModel(),
        ) {
            // collectAsState recomposes this route on every new value emitted by the view model.
            val uiState by viewModel.uiState.collectAsState()

            // Unlocked content continues directly; otherwise the paywall is shown first.
            val onPrimaryClick: () -> Unit =
                remember(uiState.isUnlocked) {
                    when (uiState.isUnlocked) {
                        true -> onContinue
                        false -> viewModel::showPaywall
                    }
                }

            // start and clearContentUnlocked are passed as function references, so the screen
            // calls the view model without holding it.
            longevityPlanScreen(
                uiState = uiState,
                onBackClick = onBackClick,
                onPrimaryClick = onPrimaryClick,
                onContinue = onContinue,
                onStart = viewModel::start,
                onStartFromBeginningClick = onStartFromBeginningClick,
                onContentUnlockedHandled = viewModel::clearContentUnlocked,
                modifier = modifier,
            )
        }

        // Consumes every pointer change until no pointer is pressed any more.
        @JvmStatic
        suspend fun AwaitPointerEventScope.consumeUntilUp() {
            // The do-while awaits at least one event before checking. The loop ends after the
            // first event in which no change is still pressed, and that event's changes are
            // consumed too.
            do {
                val event = awaitPointerEvent(PointerEventPass.Main)
                event.changes.forEach { it.consume() }
            } while (event.changes.any { it.pressed })
        }

        @JvmStatic
        fun isSameClass(first: Any, second: Any): Boolean =
            first.javaClass == second.javaClass

        @JvmStatic
        fun HeaderValueWithParameters.charsetOf(): Charset? = parameter("charset")?.let {
            try {
                charset(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun Long.toIntExact(): Int {
            // Throws IllegalArgumentException instead of wrapping; 3_000_000_000L fails with "Out
            // of range: 3000000000". clampToInt saturates instead.
            require(this in Int.MIN_VALUE..Int.MAX_VALUE) { "Out of range: $this" }
            return toInt()
        }

        @JvmStatic
        fun String.toRequestBody(contentType: MediaType?): RequestBody {
            // Encoding falls back to UTF-8 when there is no content type or when the type names no
            // charset.
            var charset: Charset = Charsets.UTF_8
            var finalContentType: MediaType? = contentType
            if (contentType != null) {
                val resolvedCharset = contentType.charset()
                if (resolvedCharset == null) {
                    // A type without a charset is rewritten so the header matches the UTF-8 bytes:
                    // text/plain becomes "text/plain; charset=utf-8". A type that already names a
                    // charset is kept and its charset is used for encoding.
                    finalContentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = resolvedCharset
                }
            }

            val bytes = toByteArray(charset)
            // The whole array is used, from offset 0 to its full length.
            return bytes.toRequestBody(finalContentType, 0, bytes.size)
        }

        @JvmStatic
        fun readBigEndianInt(bytes: ByteArray): Int {
            // Guava's checkArgument throws IllegalArgumentException for fewer than four bytes;
            // bytes beyond the fourth are ignored.
            checkArgument(bytes.size >= Int.SIZE_BYTES, "array too small: %s < %s", bytes.size, Int.SIZE_BYTES)
            // Only the first byte goes unmasked, because its sign-extended bits are shifted out
            // past bit 31. The lower three bytes are masked with 0xFF so their sign extension
            // cannot set high bits. For example, 00 00 01 02 gives 258 and FF FF FF FE gives -2.
            return (bytes[0].toInt() shl 24) or
                ((bytes[1].toInt() and 0xFF) shl 16) or
                ((bytes[2].toInt() and 0xFF) shl 8) or
                (bytes[3].toInt() and 0xFF)
        }

        @JvmStatic
        fun mimeTypeOf(input: PickVisualMedia.VisualMediaType): String? {
            return when (input) {
                is PickVisualMedia.ImageOnly -> {
                    "image/*"
                }
                is PickVisualMedia.ImageAndVideo -> {
                    null
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        @JvmStatic
        fun addPromptNotificationsRoute(
            navigateAction: NavigateAction,
            actionAdapter: NavigationActionAdapter,
            navGraphBuilder: NavGraphBuilder,
        ) {
            // The route string is the destination's key, so navigating here must use the same
            // "prompt_notifications_route" literal.
            navGraphBuilder.composable("prompt_notifications_route") {
                // The arguments are positional, so navigateAction fills the onDone slot and
                // actionAdapter fills onBackClick.
                PromptNotificationsScreen(navigateAction, actionAdapter)
            }
        }

        @JvmStatic
        inline fun Long.clampToInt(): Int {
            // Saturates instead of throwing: 5_000_000_000L becomes Int.MAX_VALUE and
            // -5_000_000_000L becomes Int.MIN_VALUE.
            return when {
                this > Int.MAX_VALUE -> Int.MAX_VALUE
                this < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> toInt()
            }
        }

        /** The graph's name of [addPromptNotificationsRoute] (NavHostBuilder). */
        @JvmStatic
        fun addPromptRoute(navigateAction: NavigateAction, actionAdapter: NavigationActionAdapter, builder: NavGraphBuilder) =
            addPromptNotificationsRoute(navigateAction, actionAdapter, builder)

        /** The prompt with its view model (project code, once PromptNotificationsRoutes.kt): Allow asks for the permission; Do not allow goes on without it (drawn as PromptNotificationsContent); [onDone] goes on once an answer is handled. */
        @Composable
        @JvmStatic
        fun PromptNotificationsScreen(onDone: () -> Unit, onBackClick: () -> Unit, viewModel: NotificationsViewModel = hiltViewModel()) {
            // Each new view model state triggers recomposition of the content below.
            val state by viewModel.state.collectAsState()
            // allow and doNotAllow are passed as method references, so the content triggers view
            // model actions without holding the view model itself.
            PromptNotificationsContent(state, onBackClick, onDone, viewModel::allow, viewModel::doNotAllow)
        }
    }

    /**
     * None of the companion helpers calls these abstract members; only concrete subclasses give
     * them behaviour.
     */
    abstract fun writeTo(sink: BufferedSink)

    abstract fun contentLength(): Long

    abstract fun contentType(): MediaType?
}
