/*
 * Suspending stats endpoints. fetchStats and fetchMetadata return a Reply whose body() the caller
 * reads, and the other two return untyped results.
 */
package network

/** The stats resources (written from DataHolder's fetch calls; no other caller shows more). */
interface StatsService {
    suspend fun fetchStats(id: Int): Reply

    suspend fun fetchSegments(query: Map<*, *>): Any

    suspend fun fetchMetadata(): Reply

    suspend fun fetchItems(id: Int): Any

    /** A reply whose body the caller takes. */
    fun interface Reply {
        fun body(): Any?
    }
}
