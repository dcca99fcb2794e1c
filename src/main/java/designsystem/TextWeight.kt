package designsystem

import androidx.compose.ui.text.font.FontWeight

/** A text's weight in the design system. */
enum class TextWeight(val fontWeight: FontWeight) { Regular(FontWeight.Normal) }
