package app.crash

/**
 * Crash-time reporting: the controller whose pending tasks and stored reports are sent, and
 * whether the current session id goes with them.
 */
class CrashReporter(val controller: CrashController, val useSessionId: Boolean)
