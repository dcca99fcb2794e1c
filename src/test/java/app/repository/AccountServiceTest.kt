/*
 * Runs a full phone sign-in through DeviceAccounts against the backend rule: request a code,
 * submit a bad one, then submit the code the backend issued. The with-block gives access to
 * accounts, the user store and the token store, all built on the test's scope and temporary
 * folder, and the checks read the stored user and token once the right code is in.
 */
package app.repository

import app.conversion.DeviceAccounts
import app.network.resources.BackendStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.fenlerex.core.entities.User as UserErrors

/** Signing in by phone: a code is asked for, a wrong one refused, the right one keeps the user and tokens. */
@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Cancels the scope and waits for its coroutines, so nothing DeviceAccounts started keeps
     * running into the next test; JUnit runs this before the TemporaryFolder rule deletes the
     * folder.
     */
    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun aPhoneNumberGetsACodeThatSignsTheUserIn() = runBlocking {
        // A signed-in user is logged in to billing too; RevenueCat answers from the stand-in, which refuses it.
        with(DeviceAccounts(backend, folder.root, scope)) {
            accounts.sendPhoneCode("2.1", "+15550100")
            // assertThrows takes a plain lambda, so the suspend call needs its own runBlocking
            // inside it.
            assertThrows(UserErrors.VerifyAccountException::class.java) {
                runBlocking { accounts.submitPhoneCode("2.1", "+15550100", "000000x") }
            }
            accounts.submitPhoneCode("2.1", "+15550100", backend.code("+15550100"))

            // The first argument given to the phone calls, "2.1", is expected back as the user's
            // latestVersion.
            val user = users.primary.first()
            assertEquals("+15550100", user.phone)
            assertEquals("2.1", user.latestVersion)
            assertTrue(user.phoneVerified)
            assertTrue(tokenStore.data.first().accessToken.isNotEmpty())
        }
    }
}
