package app.conversion

import app.billing.jobs.RefreshSessionTask
import app.account3.PhoneViewModel
import app.fenlerex.ui.idleUntil
import app.network.resources.BackendStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device's anonymous user logs in with the phone of an existing account: the code it asks for signs the user in. */
@RunWith(RobolectricTestRunner::class)
class PhoneLogInTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun anExistingPhoneLogsInWithANewCode() = runBlocking {
        with(DeviceAccounts(backend, folder.root, scope)) {
            // The account exists already, made and verified earlier; its session has ended since.
            val phone = "+15550177"
            accounts.sendPhoneCode("2.1", phone)
            accounts.submitPhoneCode("2.1", phone, backend.code(phone))
            repository.RefreshSessionTask()
            // Kept so the test can prove below that the log-in asked for a fresh code rather than
            // reusing this one.
            val firstCode = backend.code(phone)

            val logIn = PhoneViewModel(accounts, appUtility)
            logIn.state.update { it.copy(phoneNumber = phone) }
            logIn.logIn()
            idleUntil { logIn.stateFlow.value.logInSuccessful != null }
            assertNotEquals(firstCode, backend.code(phone))

            val verify = verification(phone)
            // backend.code now returns the new code, the one that the log-in triggered.
            verify.submit(backend.code(phone))
            assertEquals(Unit, verify.uiState.value.accountVerified)
            assertFalse(verify.uiState.value.userPremium)
            assertTrue(users.primary.first().phoneVerified)
            assertTrue(tokenStore.data.first().accessToken.isNotEmpty())
        }
    }
}
