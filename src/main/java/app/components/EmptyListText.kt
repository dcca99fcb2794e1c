/*
 * Adds exactly one item to a lazy list: a full-width column padded 32 dp above and below, holding
 * the title in the theme's text colour over the body in its secondary colour.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.fenlerex.ui.AppThemeTokens

/** A list's empty notice: its [title] and, muted, its [body], centred. */
fun LazyListScope.text(title: String, body: String) = item {
    Column(Modifier.fillMaxWidth().padding(vertical = 32.dp)) {
        // Each Text fills the row's width, so TextAlign.Center centres the text across the whole
        // row and not just within its own measured width.
        Text(title, Modifier.fillMaxWidth(), AppThemeTokens.colors.text, textAlign = TextAlign.Center)
        Text(body, Modifier.fillMaxWidth(), AppThemeTokens.colors.secondaryText, textAlign = TextAlign.Center)
    }
}
