package insets

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars

/**
 * Provides the current window insets of a [Context] as [WindowInsetsCompat].
 */
object WindowInsetsProvider {
    /**
     * Reads the insets of the current window metrics and wraps them in [WindowInsetsCompat].
     */
    fun getWindowInsetsCompat(context: Context): WindowInsetsCompat {
        // currentWindowMetrics needs API 30, and getSystemService can return null, which this
        // chain does not handle.
        val windowInsets: WindowInsets = context
            .getSystemService(WindowManager::class.java)!!
            .currentWindowMetrics
            .windowInsets

        // No view is passed, so the insets are not bound to a root view.
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null)
    }
}

/** The navigation bar's height where the screen is drawn. */
@androidx.compose.runtime.Composable
fun navigationBarHeight(): androidx.compose.ui.unit.Dp =
    androidx.compose.foundation.layout.WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
