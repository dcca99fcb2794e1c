@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package com.fenlerex

import Z.asLambda
import Z.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.materializerOf

/** Compose UI's layout composables (androidx.compose.ui.layout) as the habits screen calls them. */
object LayoutComposables {
    /** MultiMeasureLayout(modifier, content, measurePolicy) */
    fun multiMeasureLayout(modifier: Modifier, content: Any, measurePolicy: MeasurePolicy, composer: Composer, changed: Int, defaults: Int) =
        composer.call { MultiMeasureLayout(modifier, content.asLambda<@Composable () -> Unit>(), measurePolicy) }

    /** materializerOf(modifier): the node's modifier, set when the node's content runs */
    internal fun materializerOf(modifier: Modifier) = androidx.compose.ui.layout.materializerOf(modifier)
}
