package app.crashreport

/** The signal a native crash raised: its name, code and fault address. */
data class SignalEntry(val name: String, val code: String, val address: Long)
