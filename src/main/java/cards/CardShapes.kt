package cards

import androidx.compose.ui.text.TextStyle

/**
 * The app's seven text styles, handed down the composition as one value.
 */
class CardShapes(
    val headline: TextStyle,
    val title: TextStyle,
    val subtitle: TextStyle,
    val body: TextStyle,
    val label: TextStyle,
    val button: TextStyle,
    val caption: TextStyle,
)
