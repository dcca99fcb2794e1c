/*
 * A single-method callback, so a Kotlin lambda can serve as an action.
 */
package actions

/** An action handed to ScreenActionReference (kinds 9 and 10), run by [handle]; written from that call. */
fun interface ActionDelegate {
    fun handle()
}
