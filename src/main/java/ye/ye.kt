// R8's short names of kotlinx.collections.immutable's implementation, joined once here.
package ye

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** persistentListOf()'s empty vector */
/** persistentListOf()'s empty vector under R8's name (g_2.A) */
object g_2 { val A: ImmutableList<Nothing> get() = CategoryList.EMPTY }

/**
 * Holds one empty persistent list, shared through g_2.A so every read returns the same instance.
 */
object CategoryList {
    val EMPTY: ImmutableList<Nothing> = persistentListOf()
}
