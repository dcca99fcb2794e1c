// R8's short names of Compose foundation's lazy grid (androidx.compose.foundation.lazy.grid), joined once here.
package G

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

/** LazyGridItemScope */
typealias n_2 = LazyGridItemScope
