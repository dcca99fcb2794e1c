/*
 * Runs one user's whole path in a Robolectric test against BackendStandIn: sign-up, a refused and
 * then an accepted code, sign-in, token renewal, survey creation, one answer, and the summary read
 * back through the app's local bundle. DataStores keep their files in the temporary folder and run
 * in scope. closeStores runs before TemporaryFolder deletes that folder, because JUnit runs @After
 * methods inside the rules. The anonymous client also shows that the summary endpoint refuses a
 * request that has no token.
 */
package app.network.resources

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account.ScoreResult
import app.analytics.UserClient
import app.dispatch2.BitmapStore
import app.dispatch2.DispatchService
import app.mapping2.LocalSummaryResult
import com.fenlerex.core.entities.User
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import java.io.File
import json.toJsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.SettingsSerializer
import serialization.JsonProvider
import survey3.CreateSurveyResponse
import survey3.RemoteSummaryResult

/**
 * A new user signs up, answers the survey and keeps its summary: the app's user source, token store,
 * client setup, resources and summary fetch action against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SurveySummaryJobTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    /**
     * One scope shared by every store in the test, so a single cancelAndJoin ends all of them.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    // A DataStore lets go of its file only once its scope has finished.
    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    /**
     * DataStore refuses two active instances on the same file, so each store in a test needs its
     * own file name.
     */
    private fun <T> store(serializer: Serializer<T>, name: String) =
        DataStoreFactory.create(serializer, scope = scope) { File(folder.root, name) }

    @Test
    fun aNewUserAnswersTheSurveyAndKeepsItsSummary() = runBlocking {
        val anonymous = backend.client()
        val users = DispatchService(anonymous, anonymous, Dispatchers.IO)
        val email = mapOf("email" to "ann@example.com")
        users.fetchUserByProperties(email + ("first_name" to "Ann"))
        // assertThrows takes a blocking lambda, so the suspend call runs in a nested runBlocking,
        // and its exception passes out unchanged.
        val refused = assertThrows(User.VerifyAccountException::class.java) {
            runBlocking { users.fetchUserPairWithIds(email + ("code" to "wrong")) }
        }
        assertEquals("The verification code is not valid", refused.message)
        users.fetchUserPairWithIds(email + ("code" to backend.code("ann@example.com")))
        val (user, _, refreshToken) = users.fetchUserPair(email)
        assertEquals("Ann", user.firstName)

        // The renewed tokens go to the app's token store, whose access token the signed-in client sends.
        val (accessToken, newRefreshToken) = users.refreshTokens(refreshToken.value)
        // A fresh token store, so the only tokens the client can send are the renewed ones written
        // on the next line.
        val tokens = UserClient(store(BitmapStore(19), "tokens.pb"), 0)
        tokens.updateTokens(accessToken.value, newRefreshToken.value)
        val client = HttpClient(OkHttp, AuthHeaderSetup(Interceptor { it.proceed(it.request()) }, JsonProvider.json, tokens, 0))

        val survey = client.post(Survey()).body<CreateSurveyResponse>()
        val question = survey.categories.first().questions.first()
        client.post(ResponseQuestion()) {
            setBody(toJsonObject(mapOf("survey_id" to survey.surveyId, "question_id" to question.id, "response_id" to question.responseOptions.first().optionId)))
        }
        // The same request without tokens gets 401, which shows that the later success depends on
        // the stored access token.
        assertEquals(HttpStatusCode.Unauthorized, anonymous.get(Summary(Id(survey.surveyId))).status)
        val summary = client.get(Summary(Id(survey.surveyId))).body<List<RemoteSummaryResult>>()

        // The app keeps the summary in its local bundle, and the fetch action reads it back.
        val bundle = UserClient(store(SettingsSerializer(7), "bundle.pb"), 23)
        // Each RemoteSummaryResult is copied into a ScoreResult through its builder, field by
        // field (id, category and years).
        bundle.updateSurveySummaryResults(ArrayList(summary.map { ScoreResult.newBuilder().apply { id = it.id; category = it.category; years = it.years }.build() }))
        // The first option of the first question counts -1.8 years in the stand-in's data file.
        assertEquals(listOf(LocalSummaryResult(1, "Sleep", -1.8f)), SummaryFetchAction(bundle)(this))
    }
}
