@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

// R8's short names of Compose foundation's lazy layout lambdas (androidx.compose.foundation.lazy.layout), joined once here.
package A

import Z.call
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer

/** SkippableItem's content block: the provider's item at [index] */
fun w_2(index: Int, itemProvider: LazyLayoutItemProvider?, key: Any?): (Composer, Int) -> Unit =
    { composer, _ -> composer.call { itemProvider!!.Item(index, key!!) } }

/** BorderStroke (androidx.compose.foundation) */
typealias v_2 = androidx.compose.foundation.BorderStroke
