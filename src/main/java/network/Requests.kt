package network

import app.network.resources.CompleteSurvey
import app.network.resources.Conversion
import app.network.resources.DocumentTypes
import app.network.resources.HealthProfile
import app.network.resources.Id
import app.network.resources.Invitation
import app.network.resources.Summary
import app.network.resources.Survey
import app.network.resources.UserDocuments
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The requests app/remote/RemoteDataSource.kt names, by the resource classes of app.network.resources.

/** POST survey: the survey's questions. */
typealias CreateSurvey = Survey
/** survey/complete: the survey's results. */
typealias GetUserSurveyResult = CompleteSurvey
/** survey/{surveyId}/summary. */
typealias GetSummaryResults = Summary
/** survey/{surveyId}, the parent of the summary. */
typealias SurveyCategory = Id
/** survey/{surveyId}, the survey's file. */
typealias GetIndexFile = Id
/** user/documents: the user's documents by category. */
typealias GetHealthDocumentCategories = UserDocuments
/** document_types. */
typealias GetHealthDocumentCategoryTypes = DocumentTypes
/** health-profile (GET, PUT). */
typealias GetHealthInsightCategories = HealthProfile
/** invitation (POST). */
typealias GetInvitation = Invitation
/** invitation/conversion (PUT). */
typealias InvitationConversion = Conversion

/** The conversion's answer: [status] true is a refusal, with the latest conversion count. */
@Serializable
data class DefaultResponse(
    val status: Boolean = false,
    @SerialName("latest_conversion_count") val latestConversionCount: Int = 0,
)
