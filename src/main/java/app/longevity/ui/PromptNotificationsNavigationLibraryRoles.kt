/*
 * Static helpers for three jobs. The first is the text selection handle: where its popup is
 * placed, which way it points, and how it is drawn with a tint from a cached shared bitmap. The
 * second is an int-array-backed list and its conversion back to IntArray. The third is guarded
 * calls to undelivered-element handlers, plus one-time notification delegation setup.
 * selectionHandle calls selectionHandlePopup and selectionHandleIcon, and the icon reaches
 * createHandleImage from its draw cache. callOnUndelivered and invokeOnUndelivered both go through
 * invokeOnUndeliveredSafely. The handle bitmap, canvas and draw scope live in Statics and are
 * reused for every handle.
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
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.foundation.text.selection.HandleReferencePoint
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.OffsetProvider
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
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.launch
import locals.LocalScreenCallbacks
import app.longevity.LandingLongevityPlanScreenUiState
import model.ScreenCallbacks
import notifications.ProxyNotificationUpdater
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import app.paywall2.PaywallViewModel
import primitives.IntArrayAsList
import theme.AppTheme
import androidx.compose.material3.OutlinedButton
import androidx.hilt.navigation.compose.hiltViewModel
import app.disclaimer.AnswerType
import app.onboarding.OnboardingQuestion
import app.profile.NotificationsViewModel

// Library copies R8 merged into PromptNotificationsNavigation.kt's companion, moved here unchanged:
// text selection's handle popup and icon (internal HandlePositionProvider, OffsetProvider,
// HandleReferencePoint, HandleWidth/HandleHeight and the shared handle bitmap in R8's `Statics`),
// Guava's IntArrayAsList (private in Ints), kotlinx.coroutines' undelivered-element handling
// (internal UndeliveredElementException) and Firebase messaging's notification delegation
// (internal ProxyNotificationUpdater, `Statics.preferences`). Listed in build-excludes.txt: those
// internals can't be reached.
object PromptNotificationsNavigationLibraryRoles {
    /**
     * Shows handle content in a Popup placed by HandlePositionProvider from the reference point
     * and the offset source; excludeFromSystemGesture keeps the handle's area out of system
     * gestures.
     */
    @Composable
    @JvmStatic
    fun selectionHandlePopup(
        positionProvider: OffsetProvider,
        handleReferencePoint: HandleReferencePoint,
        content: @Composable () -> Unit,
    ) {
        // Keyed on both inputs, so a new provider is created only when one of them changes; other
        // recompositions reuse it.
        val popupPositionProvider =
            remember(handleReferencePoint, positionProvider) {
                HandlePositionProvider(handleReferencePoint, positionProvider)
            }
        Popup(
            popupPositionProvider = popupPositionProvider,
            properties = PopupProperties(excludeFromSystemGesture = true),
            content = content,
        )
    }

    /**
     * Chooses the handle's side from text direction and crossing. A left handle's popup is
     * anchored at its top-right corner and a right handle's at its top-left, so the handle's sharp
     * corner, mirrored for left handles, sits on the offset.
     */
    @Composable
    @JvmStatic
    fun selectionHandle(
        offsetProvider: OffsetProvider,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        modifier: Modifier,
    ) {
        // The start handle points left in uncrossed LTR text or crossed RTL text; the end
        // handle is always the opposite.
        val isLeft =
            if (isStartHandle) {
                // Example: a start handle in RTL text with crossed handles points left, and the
                // same handle uncrossed points right.
                direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                    direction == ResolvedTextDirection.Rtl && handlesCrossed
            } else {
                !(
                    direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                        direction == ResolvedTextDirection.Rtl && handlesCrossed
                    )
            }
        val viewConfiguration = LocalViewConfiguration.current
        selectionHandlePopup(
            positionProvider = offsetProvider,
            handleReferencePoint = if (isLeft) HandleReferencePoint.TopRight else HandleReferencePoint.TopLeft,
            content = {
                CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
                    // Visibility is checked at draw time, so the icon disappears as soon as the
                    // provider returns an unspecified offset.
                    selectionHandleIcon(
                        modifier = modifier,
                        iconVisible = { offsetProvider.provide().isSpecified },
                        isLeft = isLeft,
                    )
                }
            },
        )
    }

    /**
     * A spacer of fixed HandleWidth by HandleHeight whose drawing adds the handle image tinted in
     * the current selection handle colour, flipped horizontally for left handles.
     */
    @Composable
    @JvmStatic
    fun selectionHandleIcon(
        modifier: Modifier,
        iconVisible: () -> Boolean,
        isLeft: Boolean,
    ) {
        Spacer(
            modifier
                .size(HandleWidth, HandleHeight)
                .composed {
                    // Read inside composed, so each place the modifier is applied picks up the
                    // LocalTextSelectionColors in effect there.
                    val handleColor = LocalTextSelectionColors.current.handleColor
                    drawWithCache {
                        // drawWithCache rebuilds the image only when the size changes; half
                        // the width is the radius.
                        val handleImage = createHandleImage(size.width / 2f)
                        val colorFilter = ColorFilter.tint(handleColor)
                        onDrawWithContent {
                            drawContent()
                            // A hidden handle still takes up its space in layout; only the image
                            // drawing is skipped.
                            if (iconVisible()) {
                                // Mirroring around the centre turns the same image into the
                                // left-pointing handle.
                                scale(scaleX = if (isLeft) -1f else 1f, scaleY = 1f) {
                                    drawImage(handleImage, colorFilter = colorFilter)
                                }
                            }
                        }
                    }
                },
        )
    }

    /**
     * Views the vararg array as a list over indices 0 until values.size; for example, asIntList(3,
     * 5) spans start 0 and end 2.
     */
    @JvmStatic
    fun asIntList(vararg values: Int): List<Int> {
        if (values.isEmpty()) {
            // Empty input returns the shared immutable empty list.
            return Collections.emptyList()
        }
        return IntArrayAsList(0, values.size, values)
    }

    /**
     * Returns a handler that ignores the throwable it receives and runs callOnUndelivered for the
     * captured element and context, so a failing onUndeliveredElement goes to the context's
     * exception handling instead of being thrown from the handler.
     */
    @JvmStatic
    fun <E> bindCancellationFun(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        context: CoroutineContext,
    ): (Throwable) -> Unit = { _: Throwable ->
        callOnUndelivered(onUndeliveredElement, element, context)
    }

    /**
     * Passes no earlier exception, so any failure comes back as a new UndeliveredElementException
     * that names the element.
     */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun <E> callOnUndelivered(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        context: CoroutineContext,
    ) {
        val exception =
            invokeOnUndeliveredSafely(
                onUndeliveredElement,
                element,
                null,
            )

        if (exception != null) {
            // Handler failures go to the context's exception handling instead of being thrown
            // to the caller.
            handleCoroutineException(context, exception)
        }
    }

    /**
     * Lets several handler calls share one exception: pass each call's result as caught into the
     * next call. Example: a first call fails with A and returns U with cause A; a second call
     * failing with B adds B to U as suppressed and returns U; a second call failing with A itself
     * returns a new exception wrapping A.
     */
    @JvmStatic
    fun <E> invokeOnUndeliveredSafely(
        handler: (E) -> Unit,
        element: E,
        caught: UndeliveredElementException?,
    ): UndeliveredElementException? {
        try {
            handler(element)
        } catch (e: Throwable) {
            // A new exception is wrapped when nothing was caught yet or when it is the cause
            // already recorded; any other failure is attached as suppressed to the existing
            // exception.
            if (caught == null || caught.cause === e) {
                return UndeliveredElementException("Exception in undelivered element handler for $element", e)
            } else {
                caught.addSuppressed(e)
            }
        }
        // When the handler succeeds, the incoming exception is returned unchanged, which is
        // null on a first call.
        return caught
    }

    /**
     * Same as a first call of invokeOnUndeliveredSafely with the element first; the caller must
     * report a non-null result itself.
     */
    @JvmStatic
    fun <E> invokeOnUndelivered(
        element: E,
        handler: (E) -> Unit,
    ): UndeliveredElementException? {
        return invokeOnUndeliveredSafely(handler, element, null)
    }

    // Draws the handle shape (a square joined to a circle) into a shared alpha bitmap.
    @JvmStatic
    fun CacheDrawScope.createHandleImage(radius: Float): ImageBitmap {
        // The edge is twice the radius rounded up, for example radius 11.3 gives 12 * 2 = 24
        // pixels.
        val edge = ceil(radius).toInt() * 2

        // The bitmap, canvas and draw scope are shared across calls and replaced only when too
        // small, so the returned image may be larger than edge and is overwritten by the next
        // call.
        var imageBitmap = Statics.imageBitmap
        var canvas = Statics.canvas
        var drawScope = Statics.canvasDrawScope
        // The bitmap never shrinks: it is replaced only when edge exceeds its size. Example: a
        // 24-pixel bitmap serves a later edge of 20 unchanged. The canvas check keeps the bitmap
        // and canvas paired.
        if (imageBitmap == null || canvas == null || edge > imageBitmap.width || edge > imageBitmap.height) {
            // Alpha8 keeps only coverage; the handle's colour comes from the tint filter
            // applied when it is drawn.
            imageBitmap = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
            Statics.imageBitmap = imageBitmap
            // The canvas is recreated with every new bitmap, so drawing always targets the current
            // Statics.imageBitmap.
            canvas = Canvas(imageBitmap)
            Statics.canvas = canvas
        }
        // The draw scope does not depend on bitmap size, so it is created once and reused.
        if (drawScope == null) {
            drawScope = CanvasDrawScope()
            Statics.canvasDrawScope = drawScope
        }

        // Draws over the whole bitmap, not just edge by edge, so the clear also removes a larger
        // earlier handle; this scope's density and layout direction are passed through.
        drawScope.draw(
            this,
            layoutDirection,
            canvas,
            Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat()),
        ) {
            // The shared bitmap still holds the previous handle, so it is cleared before
            // drawing.
            drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
            // The square fills the top-left quadrant, giving the round shape a sharp top-left
            // corner; left handles get it mirrored.
            drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
            // The circle is centred at (radius, radius), so it touches the top and left edges;
            // radius 12 covers 0 to 24 on both axes, and the square fills its top-left corner.
            drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
        }
        return imageBitmap
    }

    /**
     * Decides whether notifications are delegated from the manifest meta-data key
     * firebase_messaging_notification_delegation_enabled, which defaults to true. On Android Q and
     * later it passes that choice to ProxyNotificationUpdater, whose run() is called directly on
     * the calling thread with a new TaskCompletionSource.
     */
    @JvmStatic
    fun initNotificationDelegation(context: Context) {
        val preferences = Statics.preferences(context)

        val isInitialized =
            preferences.getBoolean(
                "proxy_notification_initialized",
                false,
            )

        // Once the preference flag is set, delegation setup is skipped entirely.
        if (isInitialized) {
            return
        }

        // Delegation stays enabled unless the manifest meta-data turns it off.
        var enableDelegation = true
        try {
            // Uses the application context's package manager and package name, so the lookup gets
            // this app's own ApplicationInfo whichever context was passed; a null package manager
            // or ApplicationInfo keeps the default.
            context.getApplicationContext().run {
                packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }?.run {
                // A key that is present decides the value, so an explicit false turns delegation
                // off; a missing key or null metaData leaves true.
                if (metaData != null &&
                    metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                ) {
                    enableDelegation =
                        metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Falls back to the enabled default.
        }

        // The delegation updater runs only on Android Q and later; earlier versions do
        // nothing.
        if (!PlatformVersion.isAtLeastQ()) {
            Tasks.forResult<Void>(null)
        } else {
            val taskCompletionSource =
                TaskCompletionSource<Void>()
            // The updater reports its outcome through the completion source passed to it.
            ProxyNotificationUpdater(context, enableDelegation, taskCompletionSource).run()
            taskCompletionSource.task
        }
    }

    /**
     * Always returns a new IntArray. An IntArrayAsList copies just its start-until-end slice; for
     * example, a view over indices 2 until 5 gives three elements. Any other collection is copied
     * into an array first and then converted element by element with toInt().
     */
    @JvmStatic
    fun Collection<Number>.toIntArray(): IntArray {
        if (this is IntArrayAsList) {
            // copyOfRange copies, so the result never shares storage with the list's backing
            // array.
            return array.copyOfRange(start, end)
        }
        // The elements are copied into an array once, so sizing the result and filling it use the
        // same count.
        val boxedArray = toTypedArray()
        val result = IntArray(boxedArray.size)
        for (index in boxedArray.indices) {
            // Non-integer numbers are truncated, for example 2.9 becomes 2.
            result[index] = boxedArray[index].toInt()
        }
        return result
    }
}
