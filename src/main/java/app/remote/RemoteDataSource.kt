package app.remote

import analytics.AnalyticsTracker
import com.fenlerex.core.entities.HealthDocument
import com.fenlerex.core.entities.CalneTec
import com.fenlerex.core.entities.Invitation
import dagger.internal.Provider
import health.document.Category as DocumentCategory
import health.document.CategoryType
import app.health.CalneTecCategory
import invitation.RemoteInvitation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import app.network.resources.DocumentId
import health.document.FileDownloader
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.prepareGet
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import java.io.File
import json.toJsonObject
import network.CreateSurvey
import network.DefaultResponse
import network.GetHealthDocumentCategories
import network.GetHealthDocumentCategoryTypes
import network.GetHealthInsightCategories
import network.GetIndexFile
import network.GetInvitation
import network.GetSummaryResults
import network.GetUserSurveyResult
import network.InvitationConversion
import network.SurveyCategory
import question.CreateSurveyResponse
import question.RemoteSummaryResult
import question.RemoteSurveyResults
import tracking.AmplitudeInstance

class RemoteDataSource {
    val mode: Int
    /**
     * Holds either an HttpClient or an AnalyticsTracker depending on the constructor used. Its
     * value is created once, on first access, and reused afterwards; requests ask the client's
     * provider instead.
     */
    private val authenticatedClientLazy: Lazy<Any>

    // Holds the analytics tracker instead of an HTTP client; read through getTracker.
    constructor() {
        mode = 0
        authenticatedClientLazy = lazy { analytics3.NoOpAnalytics() }
    }

    /** Asked for the client at each request, so a request goes with the session of its time. */
    private var clientProvider: Provider<HttpClient>? = null

    /**
     * The provider is not called during construction; the client is obtained only when a request
     * needs it.
     */
    constructor(clientProvider: Provider<HttpClient>, mode: Int) {
        this.mode = mode
        this.clientProvider = clientProvider
        authenticatedClientLazy = lazy { clientProvider.get() }
    }

    /**
     * Casts the provided or lazily created value, so calling this on an instance built with the
     * no-argument constructor fails with a ClassCastException.
     */
    fun getClient(): HttpClient = (clientProvider?.get() ?: authenticatedClientLazy.value) as HttpClient

    suspend fun fetchHealthDocumentCategories(): List<DocumentCategory> =
        getClient().get(GetHealthDocumentCategories()).body()

    suspend fun fetchHealthDocumentCategoryTypes(): List<CategoryType> =
        getClient().get(GetHealthDocumentCategoryTypes()).body()

    suspend fun fetchCalneTecCategories(): List<CalneTecCategory> =
        getClient().get(GetHealthInsightCategories()).body()

    suspend fun uploadHealthDocument(type: String, file: File) {
        val response = getClient().submitFormWithBinaryData(
            url = System.getProperty("fenlerex.api.baseUrl", "https://operational.api.example/") + "v1/user/document",
            formData = formData {
                // The whole file is read into memory before the request is sent, and the part is
                // labelled with the file's own name.
                append("file", file.readBytes(), Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=${file.name}")
                })
                append("type", type)
            },
        )

        // Any status other than 200 is treated as a failed upload, including other 2xx codes.
        if (response.status != HttpStatusCode.OK) {
            throw HealthDocument.UploadException()
        }
    }

    /** Writes the document with [id] to [file] (user/document/{id}). */
    suspend fun downloadHealthDocument(id: Int, file: File) {
        getClient().prepareGet(DocumentId(id)).execute { FileDownloader(file)(it) }
    }

    suspend fun deleteHealthDocument(id: Int) {
        if (getClient().delete(DocumentId(id)).status != HttpStatusCode.OK) throw HealthDocument.UploadException()
    }

    suspend fun fetchSurveyResults(id: Int, responses: List<Map<String, Int>> = emptyList()): RemoteSurveyResults =
        getClient().post(GetUserSurveyResult()) {
            // The survey id is sent as a JSON field in a POST body rather than as a URL parameter.
            // The answers go with it, as {question_id, response_id} pairs.
            setBody(toJsonObject(mapOf("survey_id" to id, "responses" to responses)))
        }.body()

    suspend fun fetchSummaryResults(surveyCategoryId: Int): List<RemoteSummaryResult> =
        getClient().get(GetSummaryResults(SurveyCategory(surveyCategoryId))).body()

    suspend fun fetchSurveyResultsForUser(): RemoteSurveyResults =
        getClient().get(GetUserSurveyResult()).body()

    suspend fun fetchInvitation(query: Map<String, Any>): RemoteInvitation =
        getClient().post(GetInvitation()) {
            setBody(toJsonObject(query))
        }.body()

    suspend fun createSurvey(results: Map<String, Any>): CreateSurveyResponse =
        getClient().post(CreateSurvey()) {
            setBody(toJsonObject(results))
        }.body()

    suspend fun updateInvitationConversionStatus(body: Map<String, Any>) {
        val response = getClient().put(InvitationConversion()) {
            setBody(toJsonObject(body))
        }.body<DefaultResponse>()

        if (!response.status) {
            throw Invitation.UpdateConversionStatusException("${response.latestConversionCount}")
        }
    }

    suspend fun updateCalneTec(params: Map<String, Any>) {
        val response = getClient().put(GetHealthInsightCategories()) {
            setBody(toJsonObject(params))
        }

        // Only a 200 status counts as success here. Any other status raises the exception with a
        // count of 0.
        if (response.status != HttpStatusCode.OK) {
            throw CalneTec.UpdateException(0)
        }
    }

    suspend fun fetchIndexFilePath(surveyId: Int): String {
        // Each call creates a new temporary file. The caller receives its path and is responsible
        // for the file afterwards.
        val file = File.createTempFile("files", "index")
        // Streams the downloaded index into the temporary file.
        getClient().prepareGet(GetIndexFile(surveyId)).execute { response ->
            file.writeBytes(response.body<ByteArray>())
        }
        return file.path
    }

    fun getTracker(amplitude: AmplitudeInstance): AnalyticsTracker {
        // Succeeds only for instances built with the no-argument constructor. Instances built with
        // a client provider fail this cast.
        return authenticatedClientLazy.value as AnalyticsTracker
    }
}
