package app.onboarding

/**
 * `ItemLookup` is an object that provides a lookup table for [RecommendationList] items.
 *
 * It is used to find a recommendation by its name.
 */
object ItemLookup {
    /**
     * Finds a recommendation by its name.
     *
     * @param text The name of the recommendation to find.
     * @return The [RecommendationList] item with the given name, or null if not found.
     */
    fun find(text: String?): RecommendationList? {
        // Linear scan in declaration order; the first entry with matching text wins, and a null
        // text matches only an entry whose text is null.
        for (item in RecommendationList.entries) {
            if (item.text == text) {
                return item
            }
        }
        return null
    }
}
