package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kit's spacer: [modifier]'s size, nothing drawn. */
@Composable
fun AppSpacer(modifier: Modifier) = Spacer(modifier)
