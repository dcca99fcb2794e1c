package app.ui.effect

import app.ui.ScreenCallbacks

/**
 * No-op implementation of [ScreenCallbacks]: all bar colorization calls
 * are silently ignored.
 *
 * @see ScreenCallbacks
 */
class EmptyBarColorizer : ScreenCallbacks {
    /**
     * Every argument is ignored, including the transform lambda, which is never called. Callers
     * see no bar change and no error.
     */
    override fun applyStatusBarStyle(
        color: Long,
        darkIcons: Boolean,
        animated: Boolean,
        transformColorForLightContent: (Long) -> Long
    ) = Unit

    override fun applyNavigationBarStyle(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (Long) -> Long
    ) = Unit
}
