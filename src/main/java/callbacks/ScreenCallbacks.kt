/*
 * Lets a screen report what it shows to its host: only onScreenShown must be implemented, and the
 * overlay and sheet hooks default to doing nothing.
 */
package callbacks

/** What a screen tells its host (locals.LocalScreenCallbacks provides it). */
interface ScreenCallbacks {
    /** The screen entered the composition. */
    fun onScreenShown()

    /** An overlay (a sheet) was shown over the screen, and hidden again. */
    fun onOverlayShown() {}

    fun onOverlayHidden() {}

    /** The same for a bottom sheet (the plan landing's names). */
    fun onSheetShown() {}

    fun onSheetHidden() {}
}
