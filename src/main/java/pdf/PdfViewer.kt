/*
 * Shows a PDF file as a scrolling list of page images. renderPages opens the file read-only,
 * renders every page into an ARGB bitmap, and closes each page and then the renderer. PdfViewer
 * remembers that list for each file and lays out each bitmap at full width.
 */
package pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import java.io.File

/** The pages of [file], each drawn by Android's PdfRenderer on white, one under the other. */
@Composable
fun PdfViewer(modifier: Modifier, file: File) {
    // Keyed on file, so a different file is rendered again, while a recomposition reuses the
    // bitmaps already made.
    val pages = remember(file) { renderPages(file) }
    LazyColumn(modifier) {
        items(pages.indices.toList()) { i ->
            Image(pages[i].asImageBitmap(), null, Modifier.fillMaxWidth().semantics { contentDescription = "Page ${i + 1}" }, contentScale = ContentScale.FillWidth)
        }
    }
}

/**
 * Each page's size in points becomes the bitmap's size in pixels, so a 612 by 792 page gives a 612
 * by 792 bitmap.
 */
fun renderPages(file: File): List<Bitmap> =
    PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
        (0 until renderer.pageCount).map { i ->
            renderer.openPage(i).use { page ->
                Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                    it.eraseColor(Color.WHITE)
                    page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        }
    }
