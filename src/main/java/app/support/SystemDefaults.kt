package app.support

/** Values read from the device's settings. */
interface SystemDefaults {
    /** The offset of the device's time zone from UTC. */
    fun timeZoneOffset(): Int
}
