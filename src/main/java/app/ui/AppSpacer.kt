package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The UI kit's spacer: empty room of [modifier]'s size. */
@Composable
fun AppSpacer(modifier: Modifier) = Spacer(modifier)
