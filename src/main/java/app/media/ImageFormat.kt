package app.media

import android.graphics.Bitmap

/** How a saved picture is written: its MIME type and compression. */
enum class ImageFormat(val mimeType: String, val compressFormat: Bitmap.CompressFormat) {
    JPEG("image/jpeg", Bitmap.CompressFormat.JPEG),
}
