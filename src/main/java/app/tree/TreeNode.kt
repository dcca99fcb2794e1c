@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tree

import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.positionInRoot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.traverseChildren

/**
 * Each node holds at most one child, and TraversableNode lets descendants that share traverseKey
 * be found through traverseChildren.
 */
class TreeNode : Modifier.Node(), TraversableNode {

    var child: TreeNode? = null

    override fun onDetach() {
        // Drops the child reference so a detached node keeps no link into the tree.
        child = null
    }

    fun anyMatch(predicate: DragAndDropEvent): Boolean {
        // A detached node cannot traverse its descendants, so it reports no match.
        if (!isAttached) return false
        var result = false
        traverseChildren { descendant ->
            result = result or (descendant as TreeNode).anyMatch(predicate)
            true
        }
        return result
    }

    fun firstMatch(predicate: DragAndDropEvent): Boolean {
        return child?.firstMatch(predicate) ?: false
    }

    fun removeMatching(predicate: DragAndDropEvent) {
        // Traversal is only valid while attached; a detached node leaves its child unchanged.
        if (!node.isAttached) {
            return
        }
        traverseChildren { descendant ->
            (descendant as TreeNode).removeMatching(predicate)
            true
        }
        // Cleared after the descendants have handled the removal.
        child = null
    }

    fun visitChildren(visitor: DragAndDropEvent) {
        child?.visitChildren(visitor)
    }

    fun detachMatching(detachMatching: DragAndDropEvent) {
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
    fun updateChild(match: DragAndDropEvent) {
        val currentChild = child

        val newChild =
            when {
                (currentChild != null && currentChild.contains(match.positionInRoot)) -> {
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
                    traverseChildren { descendant ->
                        val candidate = descendant as TreeNode
                        if (candidate.contains(match.positionInRoot)) {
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
                newChild.dispatchEntered(match)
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
                    newChild.dispatchEntered(match)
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

    fun visitMatching(visitor: DragAndDropEvent) {
        child?.visitMatching(visitor)
    }

    /**
     * Nodes sharing this key are the ones traverseChildren visits as descendants.
     */
    override val traverseKey: Any
        get() = TraverseKey

    private object TraverseKey
}

/** True while attached and [positionInRoot] lies within this node's laid-out bounds, edges included. */
private fun TreeNode.contains(positionInRoot: Offset): Boolean {
    if (!node.isAttached) return false
    val coordinates = requireLayoutNode().coordinates
    if (!coordinates.isAttached) return false
    val topLeft = coordinates.positionInRoot()
    return positionInRoot.x in topLeft.x..(topLeft.x + coordinates.size.width) &&
        positionInRoot.y in topLeft.y..(topLeft.y + coordinates.size.height)
}

/** A newly entered child is told of the entry, then of the move that brought the pointer in. */
private fun TreeNode.dispatchEntered(event: DragAndDropEvent) {
    visitMatching(event)
    updateChild(event)
}
