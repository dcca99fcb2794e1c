package app.tree

import H0.g_2
import H0.m
import Z6.d_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import analytics3.l
import app.tree.c_2

/**
 * Each node holds at most one child, and TraversableNode lets descendants that share traverseKey
 * be found through g_2.
 */
class TreeNode : Modifier.Node(), TraversableNode, m {

    var child: TreeNode? = null

    override fun onDetach() {
        // Drops the child reference so a detached node keeps no link into the tree.
        child = null
    }

    fun anyMatch(predicate: l): Boolean {
        // A detached node cannot traverse its descendants, so it reports no match.
        if (!isAttached) return false
        var result = false
        g_2.s(this) { descendant ->
            result = result or (descendant as TreeNode).anyMatch(predicate)
            true
        }
        return result
    }

    fun firstMatch(predicate: l): Boolean {
        return child?.firstMatch(predicate) ?: false
    }

    fun removeMatching(predicate: l) {
        // Traversal is only valid while attached; a detached node leaves its child unchanged.
        if (!node.isAttached) {
            return
        }
        g_2.s(this) { descendant ->
            (descendant as TreeNode).removeMatching(predicate)
            true
        }
        // Cleared after the descendants have handled the removal.
        child = null
    }

    fun visitChildren(visitor: l) {
        child?.visitChildren(visitor)
    }

    fun detachMatching(detachMatching: l) {
        child?.detachMatching(detachMatching)
        // Cleared after the child has handled the event, so the old child is never reached again.
        child = null
    }

    /**
     * Updates [child] for the given event.
     *
     * The current child is kept while it still matches; otherwise a matching
     * descendant is searched for. The old child is detached and the new one attached
     * when they differ.
     *
     * @param match The event the child is checked against.
     */
    fun updateChild(match: l) {
        val currentChild = child

        val newChild =
            when {
                (currentChild != null && d_2.c(currentChild, Z7.l.o(match))) -> {
                    // The current child still matches
                    currentChild
                }
                // The current child no longer matches and a detached node cannot search, so the
                // child is dropped.
                !node.isAttached -> {
                    null
                }
                else -> {
                    // Search the descendants for the first one that matches
                    var found: TreeNode? = null
                    g_2.t(this) { descendant ->
                        val candidate = descendant as TreeNode
                        if (d_2.c(candidate, Z7.l.o(match))) {
                            found = candidate
                            // Returning false stops the traversal at the first matching
                            // descendant.
                            false
                        } else {
                            true
                        }
                    }
                    found
                }
            }

        when {
            // There was no previous child, so only the new one is attached.
            newChild != null && currentChild == null -> {
                d_2.d(newChild, match)
            }
            // No matching descendant remains, so only the old child is detached.
            newChild == null && currentChild != null -> {
                currentChild.detachMatching(match)
            }
            // The old child is detached before the new one is attached.
            newChild != currentChild -> {
                // The child changed: detach the old one, then attach the new one
                currentChild?.detachMatching(match)
                if (newChild != null) {
                    d_2.d(newChild, match)
                }
            }
            else -> {
                // Same child: let it update its own child
                newChild?.updateChild(match)
            }
        }
        // Assigned last so the transition branches above still see the previous child.
        child = newChild
    }

    fun visitMatching(visitor: l) {
        child?.visitMatching(visitor)
    }

    /**
     * Nodes sharing this key are the ones g_2 visits as descendants.
     */
    override val traverseKey: Any
        get() = c_2.a
}
