/*
 * Passes 0 to selectedIndexState.i when index is 0, and 1 otherwise.
 */
package app.habits.ui

import Z.e0_2
import Z.i

class SelectedIndexSetter(
    @JvmField val selectedIndexState: e0_2,
    @JvmField val index: Int,
) : () -> kotlin.Unit {

    override fun invoke() {
        if (index == 0) selectedIndexState.i(0) else selectedIndexState.i(1)
    }
}
