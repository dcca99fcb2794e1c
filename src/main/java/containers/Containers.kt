package containers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The full-width container the survey's response list sits in. */
fun Modifier.responsesContainer(): Modifier = fillMaxWidth()
