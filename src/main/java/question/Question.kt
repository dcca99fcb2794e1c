/*
 * Gives survey3's create, summary and results response classes the names the remote source uses.
 */
package question

// The survey DTOs app/remote/RemoteDataSource.kt names, by the classes of survey3.

typealias CreateSurveyResponse = survey3.CreateSurveyResponse
typealias RemoteSummaryResult = survey3.RemoteSummaryResult
typealias RemoteSurveyResults = survey3.RemoteSurveyResults
