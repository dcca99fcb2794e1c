// Compose UI's semantics modifier under the name the habits screen gives it, joined once here.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * Forwards to Compose's Modifier.semantics with the caller's flag. When mergeDescendants is true,
 * the children's semantics merge into this node for accessibility services.
 */
object SemanticsModifiers {
    /** Modifier.semantics(mergeDescendants, properties) */
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit) =
        modifier.semantics(mergeDescendants, properties)
}
