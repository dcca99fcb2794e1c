/*
 * Forwards the screen-title tracker and shows an image file decoded into a bitmap.
 */
package com.fenlerex.ui.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

/** common.ScreenTitle: the screen's name, reported once as its page load. */
@Composable
fun ScreenTitle(title: String) = common.ScreenTitle(title)

/** The image file at [path] (a GIF shows its first frame); nothing while it can't be read. */
@Composable
fun GifImage(path: String, modifier: Modifier, contentDescription: String?, contentScale: ContentScale) {
    // Decoding runs once per path and is kept across recompositions; decodeFile returns null for a
    // missing or unreadable file.
    val bitmap = remember(path) { BitmapFactory.decodeFile(path)?.asImageBitmap() }
    // When decoding failed nothing is drawn, not even a placeholder.
    if (bitmap != null) Image(bitmap, contentDescription, modifier, contentScale = contentScale)
}
