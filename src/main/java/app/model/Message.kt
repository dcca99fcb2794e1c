package app.model

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

data class Message(
    val createdAt: String,
    val id: Int,
    val message: String,
    val sender: Feedback,
) {
    // Local time of the message, formatted once at construction.
    // An unparseable timestamp falls back to the current time.
    val formattedTime: String =
        run {
            val zone = ZoneId.systemDefault()
            // Parsing needs an offset or zone in createdAt; a value without one falls back to now.
            val time =
                try {
                    ZonedDateTime.parse(createdAt)
                } catch (e: DateTimeParseException) {
                    ZonedDateTime.now(zone)
                }
            // Example: "2024-01-01T15:05Z" in a UTC zone gives "03:05 PM".
            time.withZoneSameInstant(zone).format(DateTimeFormatter.ofPattern("hh:mm a"))
        }

    /**
     * A like/dislike the server did not accept; code is the caller's failure code (0: unexpected status).
     */
    class FlagException(val code: Int) : Exception()
}
