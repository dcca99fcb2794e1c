package callbacks

/** What a screen tells its host (locals.LocalScreenCallbacks provides it). */
interface ScreenCallbacks {
    /** The screen entered the composition. */
    fun onScreenShown()
}
