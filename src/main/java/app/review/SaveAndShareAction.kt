/*
 * Renders a recorded picture to a bitmap and saves it to the gallery as a JPEG named after the
 * current epoch milliseconds. It then reports the resulting Uri, together with the stored card and
 * target, or a failure through the given callbacks.
 */
package app.review

import android.content.Context
import android.graphics.Picture
import android.net.Uri
import app.fenlerex.ui.AppThemeTokens
import app.media.ImageFormat
import app.imaging.toBitmap as getBitmap

class SaveAndShareAction(
    private val picture: Picture,
    private val context: Context,
    private val fileName: String,
    private val onFailure: () -> Unit,
    private val onSuccess: (ShareCard, ShareTarget, Uri) -> Unit,
    private val card: ShareCard,
    private val target: ShareTarget,
) {
    suspend operator fun invoke() {
        val uri: Uri? = try {
            val bitmap = picture.getBitmap()
            AppThemeTokens.saveBitmapToGallery(
                context,
                bitmap,
                ImageFormat.JPEG,
                System.currentTimeMillis().toString()
            )
        } catch (e: Exception) {
            // An exception from rendering or saving becomes a null Uri, so onFailure runs instead
            // of the exception escaping invoke.
            null
        }

        if (uri != null) {
            onSuccess(card, target, uri)
        } else {
            onFailure()
        }
    }
}
