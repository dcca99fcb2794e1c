/*
 * Declares the contracts for a local store of risk items and for the syncer that sends them on.
 * Store gives untyped entries and typed StoredItem rows. Syncer takes an untyped list, and its
 * Client takes RiskItem lists.
 */
package app.sync3

import app.model.RiskItem

/**
 * The local item [store] and the [syncer] that hands what the store holds on to the server.
 */
class SyncRepository(val store: Store, val syncer: Syncer) {

    interface Store {
        suspend fun fetchItems(): List<Any?>
        /**
         * fetchItems returns untyped entries, while fetchAllItems returns typed rows with the
         * category, id, tag and years.
         */
        suspend fun fetchAllItems(): List<StoredItem>
    }

    /** One risk item as the store keeps it. */
    interface StoredItem {
        val categoryName: String
        val itemId: String
        val riskTag: String
        /**
         * yearsPotential is a Double, so fractional years are kept.
         */
        val yearsPotential: Double
    }

    interface Syncer {
        val client: Client
        suspend fun syncItems(items: List<Any?>)
    }

    interface Client {
        suspend fun updateItems(items: List<RiskItem>)
    }
}
