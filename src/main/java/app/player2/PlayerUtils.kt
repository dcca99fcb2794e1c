/*
 * Compose helpers for a media3 video player and a bottom sheet with the app's look, plus two small
 * value utilities. VideoPlayer builds a media item from the state's source, then attaches a
 * listener and prepares the state's player in a one-time effect. It inflates a PlayerView bound to
 * that player, forwards lifecycle pause and resume to it, and unbinds both when it leaves
 * composition. This code never releases the player itself, which VideoUiState owns. colorToRgba
 * turns an Android packed color into a CSS rgba string.
 */
package app.player2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import Z.call
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.fenlerex.R
import java.util.Locale
import app.fenlerex.ui.AppThemeTokens
import ui.Dimens
import video.RawVideoSource
import video.VideoListener
import app.video.VideoUiState

/**
 * Every member sits in the companion and is marked JvmStatic so Java callers can reach it as a
 * static method, and the class is abstract so it is not meant to be instantiated.
 */
abstract class PlayerUtils {

    companion object {

        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun ModalSheet(
            onDismissRequest: () -> Unit,
            modifier: Modifier = Modifier,
            sheetState: SheetState = rememberModalBottomSheetState(),
            sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
            containerColor: ComposeColor = AppThemeTokens.colors().sheetContainer,
            contentColor: ComposeColor = contentColorFor(containerColor),
            scrimColor: ComposeColor = BottomSheetDefaults.ScrimColor,
            properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties(),
            content: @Composable ColumnScope.() -> Unit,
        ) {
            // Only the top corners are rounded, by Dimens.scaled(26), and the bottom stays square
            // so the sheet meets the bottom edge flush.
            val shape: Shape = RoundedCornerShape(
                topStart = Dimens.scaled(26),
                topEnd = Dimens.scaled(26),
                bottomEnd = 0.dp,
                bottomStart = 0.dp,
            )
            // A null dragHandle drops the grab bar. Zero tonal elevation keeps the container color
            // exactly as given. Insets are limited to the IME, so content moves above the keyboard
            // but gets no other system-bar padding.
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                sheetState = sheetState,
                sheetMaxWidth = sheetMaxWidth,
                shape = shape,
                containerColor = containerColor,
                contentColor = contentColor,
                tonalElevation = 0.dp,
                scrimColor = scrimColor,
                dragHandle = null,
                contentWindowInsets = { WindowInsets.ime },
                properties = properties,
                content = content,
            )
        }

        @JvmStatic
        @Composable
        fun VideoPlayer(
            uiState: VideoUiState,
            modifier: Modifier = Modifier,
            context: Context = LocalContext.current,
            lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
            onEvent: () -> Unit = {},
            onError: () -> Unit = {},
        ) {
            // Resource URI of the bundled raw clip.
            val uriString = remember {
                // The unkeyed remember computes this once, so a later change to uiState.source is
                // not picked up while the composable stays in place.
                when (uiState.source) {
                    is RawVideoSource -> "android.resource://" + context.packageName + "/2131886084"
                }
            }

            // This holds a MediaItem, which is later passed to setMediaItem, and it is built once
            // from the remembered URI.
            val dataSourceFactory = remember { MediaItem.fromUri(uriString) }
            val inflater = remember { LayoutInflater.from(context) }
            // The remember is keyed on the player, so a different player instance yields a new
            // VideoListener built around it.
            val listener: Player.Listener = remember(uiState.player) {
                VideoListener(onError, uiState.player, onEvent)
            }

            // The parent is used only to supply layout params during inflation, and inflation
            // passes false so nothing is attached to it. It is null when the host view is not a
            // ViewGroup.
            val parent: ViewGroup? = LocalView.current as? ViewGroup

            // This runs once on entering composition. The listener is added before setMediaItem
            // and prepare so it sees every event from preparation onward.
            LaunchedEffect(Unit) {
                uiState.player.addListener(listener)
                uiState.player.setMediaItem(dataSourceFactory)
                uiState.player.prepare()
            }

            // The view is inflated once, and useController and the resize mode are read from
            // uiState only at that moment. A transparent shutter lets the background show before
            // the first frame, and keeping content on reset holds the last frame when the player
            // is reset.
            val playerView = remember {
                (inflater.inflate(R.layout.player2_view, parent, false) as PlayerView).apply {
                    useController = uiState.useController
                    resizeMode = uiState.resize.resizeMode
                    clipToOutline = true
                    player = uiState.player
                    setShutterBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                    setKeepContentOnPlayerReset(true)
                }
            }

            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> playerView.onPause()
                        Lifecycle.Event.ON_RESUME -> playerView.onResume()
                        else -> Unit
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Cleanup removes the observer and swaps in a no-op controller visibility listener
                // if controls were in use. It then unbinds the view from the player and removes
                // the player listener.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                    if (uiState.useController) {
                        playerView.setControllerVisibilityListener(
                            PlayerView.ControllerVisibilityListener {})
                    }
                    playerView.setPlayer(null)
                    uiState.player.removeListener(listener)
                }
            }

            // The factory returns the remembered view, so recompositions reuse one instance
            // instead of inflating again.
            AndroidView(
                factory = { playerView },
                modifier = modifier,
            )
        }

        /** VideoPlayer in its compiled shape, as the onboarding's restart block (OnboardingScreenContent 1) calls it. */
        @Suppress("UNUSED_PARAMETER")
        fun PlayerScreen(uiState: VideoUiState, modifier: Modifier, context: Context, lifecycleOwner: LifecycleOwner, onEvent: () -> Unit, onError: () -> Unit, composer: Composer, changed: Int, default: Int) =
            composer.call { VideoPlayer(uiState, modifier, context, lifecycleOwner, onEvent, onError) }

        @JvmStatic
        fun isZero(value: Int): Boolean = value == 0


        /**
         * Converts a packed ARGB color value to a CSS `rgba(r,g,b,a)` string.
         */
        @JvmStatic
        fun colorToRgba(color: Int): String {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            // Alpha is scaled to the 0–1 range. For example, 0x80FF0000 gives r=255, g=0, b=0 and
            // a=128/255≈0.502.
            val a = Color.alpha(color) / 255.0
            // Locale.US forces a dot as the decimal separator, so a locale that uses commas cannot
            // yield an invalid string such as "0,502". The example above gives
            // "rgba(255,0,0,0.502)".
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, a)
        }
    }
}
