// R8's outlined end of a layout node (Compose runtime), joined once here.
package la

import Z.t
import androidx.compose.runtime.Composer

/** R8's outlined group and node ends */
object d_2 {
    /** four Composer ends in order, each endNode for a node else endReplaceableGroup */
    fun t(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        // Each flag goes to Z.t in argument order, so first must describe the innermost open group
        // or node and fourth the outermost.
        composer.t(first)
        composer.t(second)
        composer.t(third)
        composer.t(fourth)
    }
}
