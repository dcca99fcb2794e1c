/*
 * Describes a habit suggestion by id, name, category and a float of incremental years, and
 * provides a fixed list of ten suggestions.
 */
package app.model

data class SuggestedHabit(
    val id: Int,
    val name: String,
    val category: String,
    val incrementalYears: Float
) {
    /**
     * Keeping the list in the companion builds it once for the class and lets callers read it
     * without an instance.
     */
    companion object {
        /**
         * Entries run from the highest incrementalYears to the lowest, from 7.933338 for id 29
         * down to 0.377778. Ids 20 and 43 tie at 0.566667, and ids 3 and 22 tie at 0.377778.
         */
        val belbeNia = listOf(
            SuggestedHabit(29, "6+ hours sleep", "Sleep", 7.933338f),
            SuggestedHabit(14, "3 alcoholic drinks or less", "Substance Use", 5.2619076f),
            SuggestedHabit(79, "Complete recommended cancer screening", "Healthcare", 2.0238106f),
            SuggestedHabit(78, "Physical exam with doctor", "Healthcare", 1.0793657f),
            SuggestedHabit(86, "Check blood pressure, get cholesterol tests, and discuss results with your doctor", "Healthcare", 0.7589291f),
            SuggestedHabit(49, "In bed at consistent bedtime", "Sleep", 0.755556f),
            SuggestedHabit(20, "Unprocessed whole food for at least 2 meals", "Diet", 0.566667f),
            SuggestedHabit(43, "45+ minutes of cardio exercise", "Exercise", 0.566667f),
            SuggestedHabit(3, "2+ glasses of water", "Diet", 0.377778f),
            SuggestedHabit(22, "No sugary drinks or sweets after 3PM", "Diet", 0.377778f)
        )
    }
}
