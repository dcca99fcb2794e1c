package app.review

import state.IntValueSource
import app.pdf.render.ScrollState
import animation.Animation
import util.MathUtils

// Animates to the next index, clamped to the valid range.
suspend fun scrollToIndexSuspend(state: ScrollState) {
    // Adding one then clamping keeps the target within 0..maxValue, so at the last index the call
    // animates to where it already is.
    state.animateScrollTo(MathUtils.clamp(((state.holder.source as IntValueSource).value) + 1, 0, state.maxValue), Animation.durationSpec(750))
}
