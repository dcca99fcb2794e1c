package app.guide.ui

import analytics3.AnalyticsEvent
import analytics3.AnalyticsHelper

/**
 * A subcategory chip's click (ItemContentLambda 0), written from that call: the pick is logged
 * ("category_select", the subcategory's name as the element), then [action] selects it by id.
 */
@Suppress("UNCHECKED_CAST")
class ItemClickLambda(
    private val action: Function1<*, *>,
    private val item: SubcategoryModel,
    private val analytics: AnalyticsHelper,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        analytics.logEvent(AnalyticsEvent(1, item.name, null))
        (action as (Int) -> Unit)(item.id)
    }
}
