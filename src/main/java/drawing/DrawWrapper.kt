/*
 * A content draw block that draws behind an element and then the element itself, the same way for
 * every kind.
 */
package drawing

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A cached draw's content block by kind; kind 2 draws [behind] and then the content, as drawBehind does. */
class DrawWrapper(private val kind: Int, private val behind: (DrawScope) -> Any?) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Drawing behind first keeps it under the content.
        behind(scope)
        scope.drawContent()
    }
}
