package app.insets

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a list's top spacer below the status bar (PreviewLambda's top spacer). */
fun Modifier.insetsPadding() = statusBarsPadding()
