/*
 * Pairs each output format's MIME type with the Bitmap.CompressFormat that encodes it.
 */
package app.media

import android.graphics.Bitmap

/** How a saved picture is written: its MIME type and compression (`media.CompressFormat` names it too). */
enum class ImageFormat(val mimeType: String, val compressFormat: Bitmap.CompressFormat) {
    PNG("image/png", Bitmap.CompressFormat.PNG),
    JPEG("image/jpeg", Bitmap.CompressFormat.JPEG),
}
