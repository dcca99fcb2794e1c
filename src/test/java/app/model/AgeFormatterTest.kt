/*
 * Checks AgeFormatter's brackets at their edges: 0 and 19 give <20, 20 and 59 give their decades,
 * and 60 and 101 give 60+.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgeFormatterTest {
    @Test
    fun agesFallInTheirBracket() {
        assertEquals("<20", AgeFormatter.format(0))
        assertEquals("<20", AgeFormatter.format(19))
        assertEquals("20-29", AgeFormatter.format(20))
        assertEquals("50-59", AgeFormatter.format(59))
        assertEquals("60+", AgeFormatter.format(60))
        assertEquals("60+", AgeFormatter.format(101))
    }
}
