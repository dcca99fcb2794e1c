/*
 * Wraps Timber in one shared instance for reporting caught errors.
 */
package app.logging

import timber.log.Timber

/** The app's logger (Timber): `LoggerHolder.instance.log(e)` reports a caught error. */
class LoggerHolder private constructor() {
    /**
     * Logs at error level through the planted Timber trees; with none planted, nothing is written.
     */
    fun log(throwable: Throwable) = Timber.e(throwable)

    companion object {
        // Created once when the companion loads; the private constructor makes it the only
        // instance.
        val instance = LoggerHolder()
    }
}
