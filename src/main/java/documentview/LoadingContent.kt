package documentview

import androidx.compose.runtime.Composable
import app.documents.DownloadingPlaceholder

/** The document view's loading dialog content while the file downloads: the documents' download placeholder. */
@Composable
fun LoadingContent() = DownloadingPlaceholder.content()
