/*
 * When invoked, fetches items from the repository's store and then passes them to its syncer, in
 * that order.
 */
package app.sync3

class LoadItemsLambda {

    private val source: SyncRepository

    constructor(toSource: SyncRepository) {
        this.source = toSource
    }

    suspend operator fun invoke()
    {
        val items = source.store.fetchItems()
        source.syncer.syncItems(items)
    }
}
