package app.fenlerex.ui

import app.items.ItemGroup
import app.ui2.RecommendationState

/**
 * StateUpdateFunction's kind 1, moved unchanged out of StateUpdateFunction.kt (left out of the
 * build): R8's copy of kotlinx.serialization's JSON decoder's readIfAbsent (its descriptor and the
 * decoder's internal unmarked-null flag); no app code calls it.
 */
class StateUpdateFunction(val receiver: Any, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (this.kind) {
            1 -> {
                val itemGroup = p0 as ItemGroup
                val iIntValue = (p1 as Number).toInt()
                val recommendationState = this.receiver as RecommendationState
                // True only when the element at iIntValue is not optional and is nullable; the
                // result is both stored and returned.
                val absentAndNullable = !itemGroup.isOptional(iIntValue) && itemGroup.element(iIntValue).isNullable()
                recommendationState.absentAndNullable = absentAndNullable
                return absentAndNullable
            }
            else -> return Unit
        }
    }
}
