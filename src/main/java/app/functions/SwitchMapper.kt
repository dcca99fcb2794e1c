package app.functions

import F0.T_2
import G.D_2
import Zd.w_2

/**
 * Picks one of three conversions by variant; any variant other than 0 or 1 takes the last branch.
 */
class SwitchMapper(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?) = when (variant) {
        0 -> (any as T_2).run { Unit }
        // Needs at least two numbers; a shorter list throws IndexOutOfBoundsException.
        1 -> (any as List<Number>).let { D_2(it[0].toInt(), it[1].toInt()) }
        else -> (any as Number).toInt().let { w_2.z }
    }
    companion object {
        val firstMapper = SwitchMapper(0)
        val secondMapper = SwitchMapper(1)
        val thirdMapper = SwitchMapper(2)
    }
}
