package app.ui.effect

import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * No-op implementation of [SystemUiController]: all bar colorization calls
 * are silently ignored.
 *
 * @see SystemUiController
 */
class EmptyBarColorizer : SystemUiController {
    /**
     * Every argument is ignored, including the transform lambda, which is never called. Callers
     * see no bar change and no error.
     */
    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) = Unit

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) = Unit

    // The other members change no bar either: they only keep the value last set.
    override var systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
    override var isStatusBarVisible = true
    override var isNavigationBarVisible = true
    override var statusBarDarkContentEnabled = false
    override var navigationBarDarkContentEnabled = false
    override var isNavigationBarContrastEnforced = true
}
