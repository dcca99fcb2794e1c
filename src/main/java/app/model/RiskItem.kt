/*
 * A risk entry whose years figure is rounded to one decimal, as in ActionItem.
 */
package app.model

import java.util.Locale

data class RiskItem(
    val categoryName: String,
    val id: String,
    val riskTag: String,
    val yearsPotential: Double,
) {
    val yearsRounded: Float = String.format(Locale.US, "%.1f", yearsPotential).toFloat()
}
