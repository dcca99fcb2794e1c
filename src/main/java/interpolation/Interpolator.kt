/*
 * A single stateless lookup: xValues must be sorted ascending, and yValues must be as long, for
 * the binary search and the paired indices to hold.
 */
package interpolation

import androidx.compose.ui.unit.fontscaling.MathUtils
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Piecewise-linear lookup in a pair of sorted tables, as used by fontscale.FontScaleConverter.
 */
object Interpolator {
    /**
     * Maps [value] from the [xValues] axis onto [yValues]. The sign is kept; below the first entry
     * it interpolates from 0, past the last entry it scales by the last entry's ratio.
     */
    fun interpolate(value: Float, yValues: FloatArray, xValues: FloatArray): Float {
        val positive = abs(value)
        val sign = sign(value)
        val index = Arrays.binarySearch(xValues, positive)
        if (index >= 0) {
            return sign * yValues[index]
        }
        // A miss returns minus the insertion point minus one, so this is the index of the last x
        // below the value. With xValues [1, 2] and yValues [10, 30], 1.5 gives -2, so lowerIndex
        // is 0 and the result is 20.
        val lowerIndex = -(index + 1) - 1
        val startX: Float
        val endX: Float
        val startY: Float
        val endY: Float
        if (lowerIndex >= xValues.size - 1) {
            startX = xValues[xValues.size - 1]
            startY = yValues[xValues.size - 1]
            if (startX == 0f) return 0f
            // value is still signed here, so the slope carries the sign itself: 3 with the tables
            // above gives 3 × 30 / 2 = 45.
            return value * (startY / startX)
        } else if (lowerIndex == -1) {
            startX = 0f
            startY = 0f
            endX = xValues[0]
            endY = yValues[0]
        } else {
            startX = xValues[lowerIndex]
            endX = xValues[lowerIndex + 1]
            startY = yValues[lowerIndex]
            endY = yValues[lowerIndex + 1]
        }
        return sign * MathUtils.constrainedMap(startY, endY, startX, endX, positive)
    }
}
