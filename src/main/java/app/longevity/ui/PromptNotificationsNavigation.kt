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
import org.koin.androidx.compose.koinViewModel
import app.paywall2.PaywallViewModel
import primitives.IntArrayAsList
import theme.AppTheme

abstract class PromptNotificationsNavigation {
    companion object {
        @JvmStatic
        fun Dimension.toIntBound(scale: Scale): Int =
            when {
                this is Dimension.Pixels -> {
                    px
                }
                // A non-pixel dimension maps to an extreme value, the minimum for FILL and the
                // maximum for FIT.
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
            // Non-numeric or empty input gives null here.
            val result = Longs.tryParse(this)
            // The round trip rejects values outside Int range; "3000000000" parses as a Long but
            // wraps to -1294967296, so null is returned.
            return if (result != null && result == result.toInt().toLong()) result.toInt() else null
        }

        @JvmStatic
        fun ContentType.withCharset(charset: Charset): ContentType {
            val noCharsetValue = this

            // Only top-level type "text" gets a charset parameter; Locale.ROOT keeps the
            // comparison independent of the device language.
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

            // Runs on first composition and again whenever a state that is not equal arrives.
            LaunchedEffect(state) {
                onReadyToAdvance()
            }

            // Keyed on Unit, so this runs once each time the screen enters composition.
            LaunchedEffect(Unit) {
                callbacks.onScreenShown()
            }

            ConstraintLayout(modifier = modifier.fillMaxSize()) {
                val (actions) = createRefs()
                Column(
                    modifier = Modifier.constrainAs(actions) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Button(onClick = onCreateUserClick) {
                        Text("Create Account")
                    }
                    TextButton(onClick = onLogInClick) {
                        Text("Log In")
                    }
                }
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
            val imageLoader =
                remember {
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

        @Composable
        @JvmStatic
        fun selectionHandlePopup(
            positionProvider: OffsetProvider,
            handleReferencePoint: HandleReferencePoint,
            content: @Composable () -> Unit,
        ) {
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
            LaunchedEffect(Unit) {
                onStart()
            }

            LaunchedEffect(Unit) {
                callbacks.onScreenShown()
            }

            ScreenLabel("Your Longevity Plan")

            var showSheet by remember { mutableStateOf(false) }

            // Every new uiState with isUnlocked set reopens the sheet, so the unlock is reported
            // as handled straight after opening it.
            LaunchedEffect(uiState) {
                if (uiState.isUnlocked) {
                    showSheet = true
                    onContentUnlockedHandled()
                }
            }

            if (showSheet) {
                // Tied to showSheet: onSheetShown fires when the sheet enters composition and
                // onSheetHidden fires when showSheet turns false or the screen leaves.
                DisposableEffect(Unit) {
                    callbacks.onSheetShown()
                    onDispose { callbacks.onSheetHidden() }
                }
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
                // The button stays hidden while loading and fades over 250 ms.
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
            viewModel: PaywallViewModel = koinViewModel(),
        ) {
            val uiState by viewModel.uiState.collectAsState()

            // Unlocked content continues directly; otherwise the paywall is shown first.
            val onPrimaryClick: () -> Unit =
                remember(uiState.isUnlocked) {
                    when (uiState.isUnlocked) {
                        true -> onContinue
                        false -> viewModel::showPaywall
                    }
                }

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
                        selectionHandleIcon(
                            modifier = modifier,
                            iconVisible = { offsetProvider.provide().isSpecified },
                            isLeft = isLeft,
                        )
                    }
                },
            )
        }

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
                        val handleColor = LocalTextSelectionColors.current.handleColor
                        drawWithCache {
                            // drawWithCache rebuilds the image only when the size changes; half
                            // the width is the radius.
                            val handleImage = createHandleImage(size.width / 2f)
                            val colorFilter = ColorFilter.tint(handleColor)
                            onDrawWithContent {
                                drawContent()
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

        // Consumes every pointer change until no pointer is pressed any more.
        @JvmStatic
        suspend fun AwaitPointerEventScope.consumeUntilUp() {
            do {
                val event = awaitPointerEvent(PointerEventPass.Main)
                event.changes.forEach { it.consume() }
            } while (event.changes.any { it.pressed })
        }

        @JvmStatic
        fun isSameClass(first: Any, second: Any): Boolean =
            first.javaClass == second.javaClass

        @JvmStatic
        fun asIntList(vararg values: Int): List<Int> {
            if (values.isEmpty()) {
                // Empty input returns the shared immutable empty list.
                return Collections.emptyList()
            }
            return IntArrayAsList(0, values.size, values)
        }

        @JvmStatic
        fun <E> bindCancellationFun(
            onUndeliveredElement: (E) -> Unit,
            element: E,
            context: CoroutineContext,
        ): (Throwable) -> Unit = { _: Throwable ->
            callOnUndelivered(onUndeliveredElement, element, context)
        }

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

        @JvmStatic
        fun <E> invokeOnUndelivered(
            element: E,
            handler: (E) -> Unit,
        ): UndeliveredElementException? {
            return invokeOnUndeliveredSafely(handler, element, null)
        }

        @JvmStatic
        fun HeaderValueWithParameters.charsetOf(): Charset? = parameter("charset")?.let {
            try {
                // An unknown or malformed charset name yields null instead of throwing.
                charset(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun Long.toIntExact(): Int {
            // Throws for values outside Int range, for example 2147483648.
            require(this in Int.MIN_VALUE..Int.MAX_VALUE) { "Out of range: $this" }
            return toInt()
        }

        @JvmStatic
        fun String.toRequestBody(contentType: MediaType?): RequestBody {
            var charset: Charset = Charsets.UTF_8
            var finalContentType: MediaType? = contentType
            if (contentType != null) {
                // Without a declared charset the text is sent as UTF-8 and the type says so, for
                // example "text/plain" becomes "text/plain; charset=utf-8".
                val resolvedCharset = contentType.charset()
                if (resolvedCharset == null) {
                    finalContentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = resolvedCharset
                }
            }

            // A null content type still encodes as UTF-8 and leaves the body without a type.
            val bytes = toByteArray(charset)
            return bytes.toRequestBody(finalContentType, 0, bytes.size)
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
            if (imageBitmap == null || canvas == null || edge > imageBitmap.width || edge > imageBitmap.height) {
                // Alpha8 keeps only coverage; the handle's colour comes from the tint filter
                // applied when it is drawn.
                imageBitmap = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
                Statics.imageBitmap = imageBitmap
                canvas = Canvas(imageBitmap)
                Statics.canvas = canvas
            }
            if (drawScope == null) {
                drawScope = CanvasDrawScope()
                Statics.canvasDrawScope = drawScope
            }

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
                drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
            }
            return imageBitmap
        }

        @JvmStatic
        fun readBigEndianInt(bytes: ByteArray): Int {
            checkArgument(bytes.size >= Int.SIZE_BYTES, "array too small: %s < %s", bytes.size, Int.SIZE_BYTES)
            // The first byte needs no mask because shl 24 discards its sign-extended bits; the
            // others are masked to 0..255. For example 00 00 01 FF gives 511, and bytes past the
            // fourth are ignored.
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
                    // Image and video together has no single MIME type, so null means no filter;
                    // any other media type throws.
                    null
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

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
                context.getApplicationContext().run {
                    packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                }?.run {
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
                ProxyNotificationUpdater(context, enableDelegation, taskCompletionSource).run()
                taskCompletionSource.task
            }
        }

        @JvmStatic
        fun addPromptNotificationsRoute(
            navigateAction: NavigateAction,
            actionAdapter: NavigationActionAdapter,
            navGraphBuilder: NavGraphBuilder,
        ) {
            // The route string is the destination key, so navigation to this screen must use the
            // same value.
            navGraphBuilder.composable("prompt_notifications_route") {
                PromptNotificationsScreen(navigateAction, actionAdapter)
            }
        }

        @JvmStatic
        inline fun Long.clampToInt(): Int {
            return when {
                // Saturates instead of failing, for example 5000000000 becomes Int.MAX_VALUE.
                this > Int.MAX_VALUE -> Int.MAX_VALUE
                this < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> toInt()
            }
        }

        @JvmStatic
        fun Collection<Number>.toIntArray(): IntArray {
            if (this is IntArrayAsList) {
                // copyOfRange copies, so the result never shares storage with the list's backing
                // array.
                return array.copyOfRange(start, end)
            }
            val boxedArray = toTypedArray()
            val result = IntArray(boxedArray.size)
            for (index in boxedArray.indices) {
                // Non-integer numbers are truncated, for example 2.9 becomes 2.
                result[index] = boxedArray[index].toInt()
            }
            return result
        }
    }

    abstract fun writeTo(sink: BufferedSink)

    abstract fun contentLength(): Long

    abstract fun contentType(): MediaType?
}
