package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A screen's main button (app.longevity.ui.ActionButton), full width above the navigation bar. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) =
    app.longevity.ui.ActionButton(text, onClick, modifier.navigationBarsPadding().padding(horizontal = 32.dp, vertical = 16.dp).fillMaxWidth(), enabled)
