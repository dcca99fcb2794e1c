package app.billing.jobs

import analytics3.NoOpAnalytics
import app.dispatch2.DispatchService
import app.network.resources.LocalApi
import app.onboarding3.NotificationController
import app.purchases.callbacks.PaymentsClient
import com.fenlerex.core.entities.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.FormStore

/** The log-in job through the user repository, against a server of the test's own that refuses it. */
@RunWith(RobolectricTestRunner::class)
class LogInJobTest {
    @get:Rule val api = LocalApi { 401 to """{"error":"Wrong email or password"}""" }

    @Test
    fun aRefusedLogInReportsTheServersMessage() {
        val client = api.client()
        val app = RuntimeEnvironment.getApplication()
        val context = SyncContext(
            DispatchService(client, client, Dispatchers.IO),
            FormStore().apply { cache = emptyFlow(); values2 = emptyFlow() },
            NoOpAnalytics(), PaymentsClient(app, Dispatchers.IO), NotificationController(app, Dispatchers.IO), Dispatchers.IO,
        )
        val error = assertThrows(User.LogInException::class.java) {
            runBlocking { context.FetchPairTask(mapOf("email" to "ann@example.com", "password" to "nope")) }
        }
        assertEquals("Wrong email or password", error.message)
        val request = api.requests.single()
        assertEquals("POST /v1/user/login", "${request.method} ${request.path}")
        assertEquals("""{"email":"ann@example.com","password":"nope"}""", request.body)
    }
}
