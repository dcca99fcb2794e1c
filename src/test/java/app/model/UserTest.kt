/*
 * Checks User.hasAccess through a helper that builds a User with every other field fixed, varying
 * only the subscription's active flag and the user type.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class UserTest {
    private fun user(active: Boolean, userType: String) = User(
        null, "2024-01-01", null, false, null, null, 1, "email", "1.0", null, false, null, null, null,
        0, "2024-01-01", userType, "uuid", emptySet(),
        Subscription("monthly", active, null, null, false, null), "Ann", false,
    )

    @Test
    fun accessNeedsAnActiveSubscriptionOrATestUser() {
        assertEquals(false, user(active = false, userType = "user").hasAccess)
        assertEquals(true, user(active = true, userType = "user").hasAccess)
        // A test user has access even when the subscription is inactive.
        assertEquals(true, user(active = false, userType = "test").hasAccess)
    }
}
