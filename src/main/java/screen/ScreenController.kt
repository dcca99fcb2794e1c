/*
 * Gives a screen a release call, which does nothing when called.
 */
package screen

/** What a screen holds of the window while it shows; the document view releases it when it leaves (nothing is held yet). */
class ScreenController {
    fun release() = Unit
}
