/*
 * A single-method callback, so a lambda can stand in for it wherever a tap handler is expected.
 */
package app.text

/** Receives a tap on a text field at a packed position (x and y in one Long). */
fun interface TapHandler {
    fun onTap(offset: Long)
}
