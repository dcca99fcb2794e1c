/*
 * Holds a log line's tag together with its optional message text.
 */
package app.dispatch2

class LogMessage(
    val tag: String,
    val message: String?,
)
