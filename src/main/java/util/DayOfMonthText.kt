/*
 * Formats a day number with its English ordinal suffix. For example, 112 gives 112th because 112 %
 * 100 is 12.
 */
package util

/**
 * Day of the month with its English ordinal suffix: 1st, 2nd, 3rd, 4th, 11th-13th, 21st.
 */
fun Int.toDayOfMonthText(): String {
    val suffix = if (this % 100 in 11..13) "th" else when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
    return "$this$suffix"
}
