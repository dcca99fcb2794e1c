/*
 * Reads the default TimeZone's offset at the current instant, so the value follows daylight saving
 * and any later change of the default zone. The Int constructor ignores its argument.
 */
package app.time

import app.support.SystemDefaults
import java.util.TimeZone

/** The device's time zone: its offset from UTC now, in seconds (daylight saving included). */
class TimeZoneProvider() : SystemDefaults {
    /** The DI's SystemClock(0). */
    constructor(kind: Int) : this()

    /**
     * getOffset returns milliseconds, and integer division turns them into seconds; for example, 7
     * 200 000 ms gives 7200 for UTC+2.
     */
    fun currentOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000

    override fun timeZoneOffset(): Int = currentOffset()
}
