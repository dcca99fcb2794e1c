package app.ui.modifier

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps the content below the status bar. */
fun Modifier.topInsetPadding() = statusBarsPadding()

/** Keeps the content above the navigation bar. */
fun Modifier.bottomInsetPadding() = navigationBarsPadding()
