/*
 * Re-exports constraintlayout-compose types under local names and adds small helpers around them.
 * The helpers build a Measurer at the display's density, apply constrainAs without a scope
 * receiver, set a constraint's height, and make a dimension from a symbol string. The owner
 * property reaches a references holder's enclosing scope by reflection. The suppression at the top
 * lets this file use library members that are not visible from outside that library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// constraintlayout-compose (androidx.constraintlayout.compose) under the names the decompiled lambdas give it, joined once here.
package constraint

import android.content.res.Resources
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription

/** ConstraintLayoutScope */
typealias ConstraintLayoutScope = androidx.constraintlayout.compose.ConstraintLayoutScope
/** ConstrainScope */
typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope
/** ConstrainedLayoutReference */
typealias ConstrainedLayoutReference = androidx.constraintlayout.compose.ConstrainedLayoutReference
/** Measurer */
internal typealias Measurer = androidx.constraintlayout.compose.Measurer

/** Measurer(density), at the display's density */
internal fun Measurer(): Measurer = Measurer(Density(Resources.getSystem().displayMetrics.density))

/** ConstraintLayoutScope's constrainAs in R8's static form (its modifier reads nothing of the scope) */
object ConstrainAs {
    // A fresh ConstraintLayoutScope is created on every call only to supply the receiver that
    // constrainAs needs, and nothing else of it is kept.
    fun constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, block: (ConstrainScope) -> Unit): Modifier =
        with(ConstraintLayoutScope()) { modifier.constrainAs(ref, block) }
}

/** ConstrainedLayoutReferences' outer scope (the scope that creates the refs) */
val androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences.owner: Any
    get() = javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(this)

/** ConstrainScope.height's setter */
fun ConstrainScope.setHeight(dimension: Dimension) { height = dimension }
/** DimensionDescription(symbol) */
fun DimensionSpec(symbol: String): Dimension = DimensionDescription(symbol)
/** Dimension's symbols */
object DimensionType {
    // DimensionSpec hands this text to DimensionDescription, which reads the string, so the exact
    // text matters and the constant's name does not.
    const val FILL_TO_CONSTRAINTS = "spread"
}
