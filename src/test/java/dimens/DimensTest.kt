/*
 * Measures scaledDp and scaledSp by composing them once inside a fresh activity at a chosen font
 * scale. At scale 1 they return the plain dp and sp. At 1.5 the dp sizes grow while the sp stays
 * the same, because text already scales with the font scale. The two ways of calling scaledDp must
 * always agree.
 */
package dimens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DimensTest {
    /**
     * Holds the results of the two scaledDp calls and of scaledSp from a single composition.
     */
    private class Sizes(val dp: Dp, val explicitDp: Dp, val sp: TextUnit)

    /** Composes once under the configuration's [fontScale] and reads the sizes for [value]. */
    private fun sizesAt(fontScale: Float, value: Int): Sizes {
        /**
         * The font scale is set before the activity is built, so the activity's configuration
         * carries it.
         */
        RuntimeEnvironment.setFontScale(fontScale)
        var sizes: Sizes? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The second call passes the composer explicitly; each test compares its result with
            // the first call's.
            sizes = Sizes(scaledDp(value), Dimens.scaledDp(value, currentComposer, 6), scaledSp(value))
        }
        /**
         * Idling the main looper runs the composition. If sizes is still null afterwards,
         * checkNotNull fails the test.
         */
        shadowOf(Looper.getMainLooper()).idle()
        return checkNotNull(sizes)
    }

    @Test
    fun scaledDpIsPlainDpAtTheDefaultFontScale() {
        val sizes = sizesAt(1f, 16)
        assertEquals(16.dp, sizes.dp)
        assertEquals(16.dp, sizes.explicitDp)
        assertEquals(16.sp, sizes.sp)
    }

    @Test
    fun scaledDpGrowsWithTheFontScale() {
        val sizes = sizesAt(1.5f, 16)
        // Only a lower bound is checked for 16; the exact value is pinned only for 8, where 8 ×
        // 1.5 = 12.
        assertTrue("${sizes.dp}", sizes.dp > 16.dp)
        assertEquals(sizes.dp, sizes.explicitDp)
        // Text sizes keep their sp: the font scale already applies to them.
        assertEquals(16.sp, sizes.sp)
        // Small sizes scale linearly.
        assertEquals(12.dp, sizesAt(1.5f, 8).dp)
    }
}
