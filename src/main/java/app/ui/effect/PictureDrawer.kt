package app.ui.effect

import android.graphics.Picture
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

/**
 * A draw modifier that records composable content into an Android [Picture].
 *
 * On every draw the content is recorded into [picture] via
 * [ContentDrawScope.drawContent] and the picture is then drawn onto the real canvas.
 *
 * @param picture The [Picture] instance used to record and replay content.
 * @param width Recording width in pixels.
 * @param height Recording height in pixels.
 * @see BlurredContentDrawer
 */
class PictureDrawer(
    val picture: Picture,
    val width: Int,
    val height: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Each draw restarts the recording and replaces the previous content. Anything drawn
        // outside width by height is not kept.
        val canvas = picture.beginRecording(width, height)
        val pictureCanvas = Canvas(canvas)
        scope.draw(scope, scope.layoutDirection, pictureCanvas, scope.size) {
            scope.drawContent()
        }
        // Recording must end before the picture is replayed.
        picture.endRecording()
        scope.drawIntoCanvas {
            it.nativeCanvas.drawPicture(picture)
        }
    }
}
