/*
 * Writes media into the shared MediaStore collections so that it shows up in the gallery. Each
 * function inserts a row whose ContentValues carry the display name and the Pictures or Movies
 * folder, then streams the bytes into the uri the resolver returns. If the insert fails, error()
 * throws an IllegalStateException. The output stream is always closed by use, even when compress
 * or copyTo throws.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.media.ImageFormat
import java.io.File

/** Saves [bitmap] to the camera roll (MediaStore's images, Pictures/) as [fileName]; its uri. */
fun saveBitmapToUri(appContext: Context, bitmap: Bitmap, format: ImageFormat, fileName: String): Uri {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, format.mimeType)
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val resolver = appContext.contentResolver
    // insert returns null when the provider refuses the row, and error turns that into an
    // exception instead of a null uri.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: error("The picture could not be saved")
    // 95 is the compress quality; formats without a quality setting ignore it.
    resolver.openOutputStream(uri)!!.use { bitmap.compress(format.compressFormat, 95, it) }
    return uri
}

/** Copies the file at [uriString] (the aged-face video) to the camera roll (MediaStore's videos, Movies/); its uri. */
fun saveFileToUri(appContext: Context, uriString: String): Uri {
    // The string is read as a plain file path, and the display name is its last segment; for
    // example, /data/x/aged.mp4 gives aged.mp4.
    val file = File(uriString)
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
    }
    val resolver = appContext.contentResolver
    val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: error("The video could not be saved")
    resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
    return uri
}
