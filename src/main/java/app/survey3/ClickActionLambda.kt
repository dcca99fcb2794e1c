/*
 * Turns a click into two steps: run the handler currently held in a State, then apply a click
 * effect built from the stored effect pair, context and float.
 */
package app.survey3

import android.content.Context
import androidx.compose.runtime.State
import effects.ClickEffect
import effects.ClickEffectVariant
import feedback.applyClickEffect
import kotlin.jvm.functions.Function0

internal final class ClickActionLambda(
    private val clickState: State<(() -> Unit)?>,
    private val context: Context,
    private val pair: Pair<ClickEffect, ClickEffectVariant>,
    private val padding: Float
) : Function0<Unit> {
    override fun invoke() {
        // Runs the current click handler, then the click effect
        val function0 = this.clickState.value
        if (function0 != null) {
            function0.invoke()
            applyClickEffect(this.context, this.pair.first, this.pair.second, this.padding)
        }
    }
}
