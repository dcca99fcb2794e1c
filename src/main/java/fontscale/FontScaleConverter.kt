/*
 * Maps font sizes between sp and dp through two paired lookup tables, hands each conversion to
 * Interpolator, and compares instances by table contents.
 */
package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as ScaleConverter
import interpolation.Interpolator

class FontScaleConverter(
        val fromSpValues: FloatArray,
        val toDpValues: FloatArray,
) : ScaleConverter {

    /**
     * Both tables must be nonempty and of equal length, or construction throws
     * IllegalArgumentException; each sp entry pairs with the dp entry at the same index.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Passes the dp table before the sp table; convertDpToSp passes them in the opposite order.
     */
    override fun convertSpToDp(sp: Float): Float {
        return Interpolator.interpolate(sp, toDpValues, fromSpValues)
    }

    override fun convertDpToSp(dp: Float): Float {
        return Interpolator.interpolate(dp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            other !is FontScaleConverter -> false
            else ->
                this.fromSpValues.contentEquals(other.fromSpValues) &&
                        this.toDpValues.contentEquals(other.toDpValues)
        }
    }

    /**
     * Combines the two content hashes as 31 times the sp hash plus the dp hash, which keeps it
     * consistent with the content-based equals.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" +
                fromSpValues.contentToString() +
                ", toDpValues=" +
                toDpValues.contentToString() +
                "}"
    }
}
