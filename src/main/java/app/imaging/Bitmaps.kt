/*
 * Renders an android.graphics.Picture into a new ARGB_8888 bitmap of the picture's width and
 * height.
 */
package app.imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture

/** The recorded picture drawn on white into a bitmap of its size. */
fun Picture.toBitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
    val canvas = Canvas(it)
    // The canvas is filled with white before drawing, so areas the picture leaves transparent come
    // out white.
    canvas.drawColor(Color.WHITE)
    canvas.drawPicture(this)
}
