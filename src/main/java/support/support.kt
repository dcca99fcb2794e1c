/*
 * Keeps one constraint set and one pair of measure policy and callback across recompositions, in
 * two consecutive remembered slots inside a replaceable group. The policy measures and places the
 * children through the measurer. Because it reads the requester during measurement, flipping that
 * state forces a new measure pass, and the callback both flips it and marks the set dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// constraintlayout-compose's remembered measure policy (what its ConstraintLayout composable builds inline), under the name the habits screen gives it.
package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal object LayoutSupport {
    /**
     * The layout's measure policy and its onHelpersChanged callback, remembered with the constraint
     * set of [scope]; flipping [remeasureRequester] measures the layout again.
     */
    fun rememberConstraintMeasurePolicy(scope: ConstraintLayoutScope, remeasureRequester: MutableState<Boolean>, measurer: Measurer, composer: Composer): Pair<MeasurePolicy, () -> Unit> {
        composer.startReplaceableGroup(-441911751)
        // Slot order is fixed: the first remembered value is the constraint set and the second is
        // the policy pair, so reordering these reads would hand each one the other's object.
        val constraintSet = composer.rememberedValue().takeIf { it !== Composer.Empty } as ConstraintSetForInlineDsl?
            ?: ConstraintSetForInlineDsl(scope).also { composer.updateRememberedValue(it) }
        val remembered = composer.rememberedValue().takeIf { it !== Composer.Empty }
        // Both objects are created once, so later calls keep using the first scope, measurer and
        // requester captured, whatever arguments they pass.
        @Suppress("UNCHECKED_CAST")
        val policies = remembered as Pair<MeasurePolicy, () -> Unit>? ?: Pair<MeasurePolicy, () -> Unit>(
            MeasurePolicy { measurables, constraints ->
                val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
                // Read only for its effect: measurement observes this state, so the callback's
                // flip below triggers a remeasure.
                remeasureRequester.value
                layout(size.width, size.height) { val placement = this; with(measurer) { placement.performLayout(measurables) } }
            },
            {
                remeasureRequester.value = !remeasureRequester.value
                constraintSet.knownDirty = true
            },
        ).also { composer.updateRememberedValue(it) }
        composer.endReplaceableGroup()
        return policies
    }
}
