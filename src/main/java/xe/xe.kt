// R8's short names of kotlinx.collections.immutable, joined once here.
package xe

import kotlinx.collections.immutable.ImmutableList

/** ImmutableList */
typealias CategoryNames<E> = ImmutableList<E>

/** ImmutableList (the pager's cards) */
typealias b_2<E> = ImmutableList<E>
