/*
 * Converts a model item for display by resolving its risk tag to a label whose ordinal drives
 * sorting; each conversion gets a fresh random id.
 */
package evaluation

import java.util.UUID
import risk.RiskLabelType

data class Item(
    val name: String,
    val riskLabelType: RiskLabelType?,
    val description: String,
    val id: String,
) {
    val riskLabelOrdinal = riskLabelType?.ordinal

    constructor(item: app.model.Item) : this(
        name = item.itemName,
        riskLabelType = RiskLabelType.fromTag(item.riskTag),
        description = item.description,
        id = UUID.randomUUID().toString(),
    )
}
