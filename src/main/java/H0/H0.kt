@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

// R8's short names of Compose UI's nodes (androidx.compose.ui.node), joined once here.
package H0

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion */
object j_2 {
    /** Constructor */
    val b: Any = ComposeUiNode.Constructor
    /** SetResolvedCompositionLocals */
    val d: Any = ComposeUiNode.SetResolvedCompositionLocals
    /** SetMeasurePolicy */
    val e: Any = ComposeUiNode.SetMeasurePolicy
    /** SetCompositeKeyHash */
    val f: Any = ComposeUiNode.SetCompositeKeyHash
}
