/*
 * When invoked, reads all items from the repository's store and sends them through the syncer's
 * client.
 */
package app.sync3

import app.model.RiskItem

class SyncItemsLambda {

    private val source: SyncRepository

    constructor(toSource: SyncRepository) {
        this.source = toSource
    }

    suspend operator fun invoke()
    {
        val data = source.store.fetchAllItems()
        // convert items
        source.syncer.client.updateItems(data.map {
            RiskItem(it.categoryName, it.itemId, it.riskTag, it.yearsPotential)}.toList())
    }
}
