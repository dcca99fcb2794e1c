/*
 * Gives short access to ComposeUiNode's node constructor and its setters for the measure policy,
 * composition locals and composite key hash, which layout emission calls. The file-level
 * suppressions let it reach these internal members. UiNodeOps only renames NodeOps' values, so
 * both objects hand out the same instances.
 */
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

/** ComposeUiNode.Companion, by the habits screen's names */
internal object UiNodeOps {
    val CONSTRUCTOR = NodeOps.Constructor
    val SET_MEASURE_POLICY = NodeOps.SetMeasurePolicy
    val SET_COMPOSITION_LOCALS = NodeOps.SetResolvedCompositionLocals
    val SET_COMPOSITE_KEY_HASH = NodeOps.SetCompositeKeyHash
}
