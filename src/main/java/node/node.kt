@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

// Compose UI's nodes (androidx.compose.ui.node) under the names the decompiled lambdas give them, joined once here.
package node

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion */
internal object NodeOps {
    val Constructor = ComposeUiNode.Constructor
    val SetResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
    val SetMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    val SetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
}
