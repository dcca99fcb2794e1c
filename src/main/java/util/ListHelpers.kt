/*
 * Exposes two immutable-collection conversions as plain object methods, so callers can reach them
 * through the object.
 */
package util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/** kotlinx.collections.immutable's `toImmutableList`/`toPersistentList` under the name the plan states call. */
object ListHelpers {
    /**
     * The result keeps the items in iteration order and cannot be modified.
     */
    fun <T> toImmutableList(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()
    /**
     * A PersistentList's add and remove return new lists and leave this one unchanged.
     */
    fun <T> toPersistentList(items: Iterable<T>): PersistentList<T> = items.toPersistentList()
}
