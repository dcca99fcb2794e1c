/*
 * Labels an age with the first bracket range that contains it.
 */
package app.model

/**
 * Names the age bracket of [AgeBrackets.ageRanges] an age falls in.
 */
object AgeFormatter {
    /** "20-29" for a closed bracket; the open-ended ones read "<20" and "60+". */
    fun format(age: Int): String {
        // first throws NoSuchElementException when no range contains the age; a range from
        // Int.MIN_VALUE to 19 yields "<20".
        val range = AgeBrackets.ageRanges.first { age in it }
        return when {
            range.first == Int.MIN_VALUE -> "<${range.last + 1}"
            range.last == Int.MAX_VALUE -> "${range.first}+"
            else -> "${range.first}-${range.last}"
        }
    }
}
