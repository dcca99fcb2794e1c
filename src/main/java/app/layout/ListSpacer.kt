package app.layout

import Z.call
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A list's spacer of [modifier]'s size, in the compiled shape PreviewLambda calls. */
fun ListSpacer(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
