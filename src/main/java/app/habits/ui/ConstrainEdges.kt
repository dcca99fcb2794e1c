/*
 * Applies a fixed set of links to the g_2 scope it is invoked with, targeting fields of the h_2
 * given as layout and picking the set by case, which cannot change after construction. Cases 0, 1
 * and every value other than 2 run the same steps: four links with zero margins, then t_2(r_2.A)
 * handed to scope.b and scope.a. Case 2 skips both t_2 calls and points bottom at layout.c instead
 * of layout.e.
 */
package app.habits.ui

import app.evaluation.EvaluationReportNavigation
import app.evaluation.EvaluationSectionNavigation
import h1.*
import h1.g_2
import h1.h_2
import h1.r_2
import h1.t_2

class ConstrainEdges(
    val layout: h_2,
    val case: Int
) : (g_2) -> Unit {

    /**
     * Each call writes only into the scope passed in, and the class holds nothing but its two
     * vals, so one instance can be invoked on several scopes with the same result.
     */
    override fun invoke(scope: g_2) {
        when (case) {
            0 -> {
                val top = scope.e
                // Every linkTo in this file passes 0.0f margins and 6 as the final argument, while
                // the other constrain classes pass 4 whenever the margin comes from a field.
                EvaluationReportNavigation.linkTo(top, layout.c, 0.0f, 0.0f, 6)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, 0.0f, 6)
                val bottom = scope.g
                EvaluationReportNavigation.linkTo(bottom, layout.e, 0.0f, 0.0f, 6)
                scope.b(t_2(r_2.A))
                scope.a(t_2(r_2.A))
            }
            1 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, layout.c, 0.0f, 0.0f, 6)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, 0.0f, 6)
                val bottom = scope.g
                EvaluationReportNavigation.linkTo(bottom, layout.e, 0.0f, 0.0f, 6)
                scope.b(t_2(r_2.A))
                scope.a(t_2(r_2.A))
            }
            2 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, layout.c, 0.0f, 0.0f, 6)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, 0.0f, 6)
                // bottom is tied to the layout's top as well
                val bottom = scope.g
                EvaluationReportNavigation.linkTo(bottom, layout.c, 0.0f, 0.0f, 6)
            }
            else -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, layout.c, 0.0f, 0.0f, 6)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, 0.0f, 6)
                val bottom = scope.g
                EvaluationReportNavigation.linkTo(bottom, layout.e, 0.0f, 0.0f, 6)
                scope.b(t_2(r_2.A))
                scope.a(t_2(r_2.A))
            }
        }
    }
}
