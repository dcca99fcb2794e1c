// R8's short names of kotlinx.collections.immutable's implementation, joined once here.
package ye

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** persistentListOf()'s empty vector */
object CategoryList {
    val EMPTY: ImmutableList<Nothing> = persistentListOf()
}
