@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

// R8's short names of Compose foundation's lazy layout (androidx.compose.foundation.lazy.layout), joined once here.
package H

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** LazyLayoutItemProvider */
typealias E_2 = LazyLayoutItemProvider
