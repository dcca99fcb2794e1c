package app.time

/** The start-up flow's name for the device's time zone. */
typealias TimeZoneHelper = TimeZoneProvider

/** The offset from UTC now, in seconds. */
fun TimeZoneProvider.offsetSeconds(): Int = currentOffset()
