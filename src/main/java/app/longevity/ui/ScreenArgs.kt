package app.longevity.ui

import androidx.lifecycle.SavedStateHandle

/**
 * The navigation arguments a screen was opened with, read from its saved state.
 */
class ScreenArgs(
    context: SavedStateHandle,
) {
    /**
     * Navigation must always supply "showBackButton"; a missing value fails here.
     */
    val showBackButton: Boolean = requireNotNull(context.get<Boolean>("showBackButton"))
}
