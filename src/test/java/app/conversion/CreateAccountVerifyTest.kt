package app.conversion

import app.createaccount.CreateAccountViewModel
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An anonymous user creates an account by phone and verifies it: a wrong code refused, the right one keeps the user and tokens. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountVerifyTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun aNewAccountIsVerifiedWithItsCode() = runBlocking {
        with(DeviceAccounts(backend, folder.root, scope)) {
            val create = CreateAccountViewModel(accounts, appUtility)
            // Only the local part is typed in. fullNumber below is the number the code was issued
            // for, so every later lookup uses that number rather than this string.
            create.stateFlow.update { it.copy(phoneNumber = "555 0142") }
            create.createAccount()
            idleUntil { create.uiState.value.accountCreated != null }
            val phone = create.uiState.value.fullNumber

            val verify = verification(phone)
            // 000000 serves as the wrong code. The error handler in submit turns the refusal into
            // displayErrorMessage rather than an exception.
            verify.submit("000000")
            assertTrue(verify.uiState.value.displayErrorMessage)
            assertNull(verify.uiState.value.accountVerified)

            verify.submit(backend.code(phone))
            // accountVerified is Unit once the account is verified, and stays null before that, as
            // the wrong-code check showed.
            assertEquals(Unit, verify.uiState.value.accountVerified)
            assertFalse(verify.uiState.value.userPremium)
            assertTrue(users.primary.first().phoneVerified)
            assertTrue(tokenStore.data.first().accessToken.isNotEmpty())
        }
    }
}
