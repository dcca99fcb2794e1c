package app.documents

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.documents2.DocumentViewModel
import java.io.File
import pdf.PdfViewer

/**
 * One document (ListHelpers.documentScreen's job; that file can't compile): its file fetched, a PDF
 * (by its name) drawn by the PDF viewer, another file as an image; Delete removes it.
 */
@Composable
fun DocumentViewScreen(onBackClick: () -> Unit, onDocumentDeleted: () -> Unit, viewModel: DocumentViewModel? = null) {
    val model = viewModel ?: hiltViewModel()
    val state by model.stateFlow.collectAsState()
    LaunchedEffect(Unit) { model.loadDocument() }
    LaunchedEffect(state.documentDeleted) { if (state.documentDeleted != null) onDocumentDeleted() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row {
            TextButton(onBackClick) { Text("Back") }
            TextButton(model::deleteDocument, enabled = state.canDelete) { Text("Delete") }
        }
        Text(state.documentName, style = MaterialTheme.typography.titleMedium)
        val path = state.documentPath
        if (path == null) Text("One moment, we are downloading your document")
        else if (state.documentName.endsWith(".pdf", ignoreCase = true)) PdfViewer(Modifier.fillMaxSize(), File(path))
        else remember(path) { BitmapFactory.decodeFile(path) }?.let { Image(it.asImageBitmap(), state.documentName, Modifier.fillMaxSize()) }
    }
}
