package app.compose.lambdas

import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Owner of the interaction queue that [DispatchRequestJob] and [EmitStateJob] send press
 * interactions to.
 */
class PdfViewState(val queue: MutableInteractionSource)
