package app.clock

/** Clock source that reads the current wall time in milliseconds. */
internal val systemClock: () -> Long = System::currentTimeMillis
