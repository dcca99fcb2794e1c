package app.documents

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.documents2.DocumentListViewModel
import app.review.UiActionHandler

/**
 * My documents (the list route's screen; the first commit's is in merged lambdas that can't compile):
 * the documents by type, a document opens with [onDocumentClick]; a picked file is uploaded as the
 * type chosen for it.
 */
@Composable
fun MyDocumentsScreen(onDocumentClick: (String, Int) -> Unit, onBackClick: () -> Unit, viewModel: DocumentListViewModel? = null) {
    val model = viewModel ?: hiltViewModel()
    val state by model.stateFlow.collectAsState()
    val context = LocalContext.current
    val picked = remember { mutableStateOf<FileMetadata?>(null) }
    // Copies the picked content into the cache (the hub's picker, UiActionHandler 13): named by the resolver's display
    // name (trimmed, spaces as "_"); no name, or one that leaves the cache directory, keeps the selection.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> UiActionHandler(13, context, picked)(uri) }
    LaunchedEffect(Unit) { model.loadDocuments() }
    LazyColumn(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("My Documents", style = MaterialTheme.typography.headlineSmall)
                // The first commit's empty notice (a warning banner over "No documents yet").
                val empty = state.hasNoCategories || state.healthDocumentCategories.all { it.documents.isEmpty() }
                AnimatedVisibility(empty) { Box { DocumentListItems.EmptyDocumentsNotification(this)(this@AnimatedVisibility) } }
            }
        }
        // The documents by type (UiActionHandler 12, over LazyItemsContentLambda 0): each type's name over a card of its
        // rows (ContentSlotLambda 2: the name and an arrow), which open with onDocumentClick.
        UiActionHandler(12, state, onDocumentClick)(this)
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val file = picked.value
                if (file == null) {
                    Button({ picker.launch("*/*") }, enabled = state.uploadEnabled) { Text("Upload a document") }
                } else {
                    Text("What type of document are you uploading?")
                    state.healthDocumentCategoryTypes.forEach { type ->
                        TextButton({ model.uploadDocument(file, type.type); picked.value = null }) { Text(type.name) }
                    }
                }
                when (state.uploadFileState) {
                    QuizStatus.Submitting -> Text("Uploading\u2026")
                    QuizStatus.Error -> Text("The document could not be uploaded")
                    else -> Unit
                }
                TextButton(onBackClick) { Text("Back") }
            }
        }
    }
}
