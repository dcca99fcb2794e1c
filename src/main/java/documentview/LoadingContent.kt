package documentview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The document view's loading dialog content while the file downloads, written from its call; it
 * says what app.documents.DownloadingPlaceholder says (that file waits on the kit's StyledText).
 */
@Composable
fun LoadingContent() {
    Column(Modifier.padding(24.dp, 12.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
        Text("One moment, we are downloading your document", color = AppTheme.colors().textPrimary, textAlign = TextAlign.Center)
        CircularProgressIndicator(color = AppTheme.colors().textPrimary)
    }
}
