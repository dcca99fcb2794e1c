package app.crashreport

/** One thread of a crash: its name, importance and stack frames. */
data class ThreadEntry(val name: String, val importance: Int, val frames: List<*>)
