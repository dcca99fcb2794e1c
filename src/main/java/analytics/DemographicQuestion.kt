/*
 * Gives each demographic question the lowercase string its answer event carries.
 */
package analytics

/**
 * A profile question whose answer is reported as a "demographic_response" event; [type] names the
 * question in that event, with the same keys the answers are saved under.
 */
enum class DemographicQuestion(val type: String) {
    /**
     * Renaming an entry leaves the reported type unchanged; only changing the string changes it.
     */
    Age("age"),
    Race("race"),
    Gender("gender"),
}

/** The profile question of an answer event, as its callers name it. */
typealias EventType = DemographicQuestion
