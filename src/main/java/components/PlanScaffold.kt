/*
 * Frames a plan screen: one scrolling column with top-bar insets and 24 dp side padding, holding
 * back, title, subtitle, the screen's content and a closing spacer.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.insets.topBarPadding

/** The plan screens' frame, written from their calls: back, the title and subtitle, then [content] (scrolling, with room for the buttons at the foot). */
@Composable
fun PlanScaffold(title: String, subtitle: String, modifier: Modifier, onBackClick: () -> Unit, content: @Composable () -> Unit) =
    Column(modifier.fillMaxSize().topBarPadding().padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
        // A plain text button reading Back that only calls onBackClick.
        TextButton(onBackClick) { Text("Back") }
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(subtitle, style = MaterialTheme.typography.titleMedium)
        // The content sits in the same vertically scrolling column, so a lazy vertical list placed
        // here gets no height bound and throws.
        content()
        // 160 dp of blank space at the end lets the last content scroll up clear of the buttons at
        // the foot.
        Spacer(Modifier.height(160.dp))
    }
