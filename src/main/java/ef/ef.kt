// R8's short names of kotlinx.collections.immutable's extensions, joined once here.
package ef

import kotlinx.collections.immutable.toImmutableList

/** toImmutableList */
fun <T> Iterable<T>.toCategoryNames() = toImmutableList()
