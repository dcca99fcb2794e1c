package app.crashreport

/** The build id of one native library for one architecture. */
data class BuildIdEntry(val arch: String, val libraryName: String, val buildId: String)
