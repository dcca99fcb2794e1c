/*
 * Holds one action's flags and text and derives display values from them: a one-decimal years
 * figure, combined status flags and a formatted completion date.
 */
package app.model

import util.toDayOfMonthText
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.util.Locale

data class ActionItem(
    val added: Boolean,
    val completed: Boolean,
    val description: String,
    val id: Int,
    val actionName: String,
    val subcategoryName: String,
    val yearsCompensation: Float,
    val experimental: Boolean,
    val completedAt: String?,
) {
    /**
     * Locale.US keeps a dot as the decimal separator so toFloat can parse the text back; 2.46
     * formats as "2.5" and becomes 2.5f.
     */
    val roundedYears: Float = String.format(Locale.US, "%.1f", yearsCompensation).toFloat()
    val addedNotCompleted: Boolean = added && !completed
    val addedOrCompleted: Boolean = added || completed
    /**
     * Expects an ISO zoned timestamp, e.g. "2024-03-05T10:00Z" gives "Mar 5th, 2024".
     */
    val completedDate: String? = completedAt?.let { dateString ->
        try {
            val dateTime = ZonedDateTime.parse(dateString)
            val month = dateTime.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            val day = dateTime.dayOfMonth
            val year = dateTime.year
            "$month ${day.toDayOfMonthText()}, $year"
        } catch (e: DateTimeParseException) {
            // A timestamp that fails to parse gives a null date instead of throwing.
            null
        }
    }
}
