/*
 * Supplies ready-made constraint blocks for ConstraintLayout children. Each instance is a
 * (ConstrainScope) -> Unit that a caller hands to constrainAs, and the layout runs it to place
 * that child. Whatever the variant, the block ties the child's top, start, end and bottom to the
 * matching edges of the parent, then gives width and height the same dimension. Callers use the
 * shared companion instances: ScreenBodyLambda passes the first to its kind-0 image and the third
 * to its kind-2 image.
 */
package app.habits.ui

import androidx.constraintlayout.compose.ConstrainScope
import app.evaluation.EvaluationReportNavigation
import app.evaluation.EvaluationSectionNavigation

/**
 * variant only selects a branch of invoke and is the only state held, so one instance can be
 * reused for any number of children.
 */
class ConstraintBlock(private val variant: Int) : (ConstrainScope) -> Unit {
    
    override fun invoke(constrainAs: ConstrainScope) {
        // Every branch runs the same calls with the same arguments, so variant 0, 1 and any other
        // value give identical constraints. A change meant for one variant has to be made in that
        // variant's own branch.
        when (variant) {
            0 -> {
                val reference = constrainAs.parent
                // Top and bottom go through linkHorizontal, which takes two float arguments, and
                // start and end go through linkVertical, which takes one. Every float passed here
                // is zero.
                EvaluationReportNavigation.linkHorizontal(
                    constrainAs.top,
                    reference.top,
                    0.0f,
                    0.0f,
                    6
                )
                EvaluationSectionNavigation.linkVertical(
                    constrainAs.start,
                    reference.start,
                    0.0f,
                    6
                )
                EvaluationSectionNavigation.linkVertical(
                    constrainAs.end,
                    reference.end,
                    0.0f,
                    6
                )
                EvaluationReportNavigation.linkHorizontal(
                    constrainAs.bottom,
                    reference.bottom,
                    0.0f,
                    0.0f,
                    6
                )
                // Width and height are both set from h1.t_2 applied to the same value, so the two
                // axes follow one sizing rule.
                val dimension = h1.r_2.B
                constrainAs.width = h1.t_2(dimension)
                constrainAs.height = h1.t_2(dimension)
            }
            1 -> {
                val reference = constrainAs.parent
                EvaluationReportNavigation.linkHorizontal(
                    constrainAs.top,
                    reference.top,
                    0.0f,
                    0.0f,
                    6
                )
                EvaluationSectionNavigation.linkVertical(
                    constrainAs.start,
                    reference.start,
                    0.0f,
                    6
                )
                EvaluationSectionNavigation.linkVertical(
                    constrainAs.end,
                    reference.end,
                    0.0f,
                    6
                )
                EvaluationReportNavigation.linkHorizontal(
                    constrainAs.bottom,
                    reference.bottom,
                    0.0f,
                    0.0f,
                    6
                )
                val dimension = h1.r_2.B
                constrainAs.width = h1.t_2(dimension)
                constrainAs.height = h1.t_2(dimension)
            }
            else -> {
                val reference = constrainAs.parent
                EvaluationReportNavigation.linkHorizontal(
                    constrainAs.top,
                    reference.top,
                    0.0f,
                    0.0f,
                    6
                )
                EvaluationSectionNavigation.linkVertical(
                    constrainAs.start,
                    reference.start,
                    0.0f,
                    6
                )
                EvaluationSectionNavigation.linkVertical(
                    constrainAs.end,
                    reference.end,
                    0.0f,
                    6
                )
                EvaluationReportNavigation.linkHorizontal(
                    constrainAs.bottom,
                    reference.bottom,
                    0.0f,
                    0.0f,
                    6
                )
                val dimension = h1.r_2.B
                constrainAs.width = h1.t_2(dimension)
                constrainAs.height = h1.t_2(dimension)
            }
        }
    }
    
    companion object {
        @JvmField
        val ConstraintBlockFirst = ConstraintBlock(0)
        @JvmField
        val ConstraintBlockSecond = ConstraintBlock(1)
        @JvmField
        val ConstraintBlockThird = ConstraintBlock(2)
    }
}
