package app.ui.modifiers

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Padding for the status bar (statusBarsPadding). */
fun Modifier.statusBarPadding() = statusBarsPadding()
