/*
 * Two states that choose between the plan section's empty and filled views.
 */
package app.longevity

/** What the plan section shows for the current category: its selected actions, or none. */
enum class RecommendationContent {
    Empty,
    Populated,
}
