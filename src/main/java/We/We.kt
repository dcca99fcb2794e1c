package We

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** kotlinx.collections.immutable's toImmutableList */
fun <T> y(list: List<T>): ImmutableList<T> = list.toImmutableList()
