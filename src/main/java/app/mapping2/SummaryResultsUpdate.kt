/*
 * Returns a copy of the bundle in which the survey results' summary list is replaced by one
 * ScoreResult per local result, in the same order.
 */
package app.mapping2

import app.account.OnboardingBundle
import app.account.ScoreResult

internal fun OnboardingBundle.updateSummaryResults(localResults: List<LocalSummaryResult>): OnboardingBundle {

    return toBuilder().apply {
        surveyResults = surveyResults.toBuilder().apply {
            // Clearing first means no old entries survive. An empty list leaves the summary list
            // empty.
            clearSummaryResults()
            addAllSummaryResults(localResults.map { result ->
                ScoreResult.newBuilder().apply {
                    id = result.id
                    category = result.category
                    years = result.years
                }.build()
            })
        }.build()
    }.build()
}
