/*
 * Builds an insertion-ordered map; putting a repeated key replaces its value but keeps its first
 * position.
 */
package builders

/** Dagger's map builder: entries in the order put. */
class MapBuilder<K, V>(expectedSize: Int) {
    private val map = LinkedHashMap<K, V>(expectedSize)

    fun put(key: K, value: V) = apply { map[key] = value }

    fun build(): Map<K, V> = map
}
