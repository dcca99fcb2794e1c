// R8's outlined end of a layout node (Compose runtime), under the name the decompiled lambdas give it, joined once here.
package groups

import androidx.compose.runtime.Composer

/**
 * Passes the composer and the four flags to la.d_2.t, so a caller closes several groups in a
 * single call.
 */
object GroupOutline {
    /** four Composer ends in order, each endNode for a node else endReplaceableGroup */
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        la.d_2.t(composer, first, second, third, fourth)
}

/** [GroupOutline], by the habits screen's name */
typealias GroupEnds = GroupOutline
