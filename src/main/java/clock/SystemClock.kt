package clock

/** The device's clock and time zone the DI passes as SystemClock(0). */
typealias SystemClock = app.time.TimeZoneProvider
