package media

import android.graphics.Bitmap

/** An image format a picture is saved in; its name is the file type. */
enum class CompressFormat(val compressFormat: Bitmap.CompressFormat) {
    PNG(Bitmap.CompressFormat.PNG),
    JPEG(Bitmap.CompressFormat.JPEG),
}
