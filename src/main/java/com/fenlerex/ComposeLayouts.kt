@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fenlerex

import Z.asLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf as layoutMaterializerOf

/** Compose UI's layout helpers, as R8 merged them. */
object ComposeLayouts {
    /** materializerOf(modifier): a layout node's modifier content (updater, composer, changed) */
    fun materializerOf(modifier: Modifier?): (Any, Composer, Int) -> Unit =
        layoutMaterializerOf(modifier ?: Modifier).asLambda()
}

/** ComposeLayouts under the name the decompiled lambdas give it */
typealias ModifierMaterializer = ComposeLayouts

/** Compose's modifierMaterializerOf under the name LazyItemsContentLambda imports */
fun modifierMaterializer(modifier: Modifier?) = ComposeLayouts.materializerOf(modifier)
