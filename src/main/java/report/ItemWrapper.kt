package report

import app.model.RiskItem
import risk.RiskLabelType

/**
 * One row of the evaluation report: the risk item with the risk label its tag names. The report
 * orders its rows by that label (evaluation.OrdinalComparator).
 */
data class ItemWrapper(val item: RiskItem) {
    /** A tag that names no label type fails here, as the report has no place for such a row. */
    @JvmField
    val category: RiskLabelType = checkNotNull(RiskLabelType.fromTag(item.riskTag)) { "Unknown risk tag ${item.riskTag}" }
}
