/*
 * Links a g_2 scope only to the h_2 read from scope.c, with first and second as margins and case
 * choosing the sides. Unlike the other constrain classes, cases 0 and 2 pass second to scope.a
 * wrapped in s and t_2 rather than using it as a margin.
 */
package app.habits.ui

import app.evaluation.EvaluationReportNavigation
import app.evaluation.EvaluationSectionNavigation
import h1.*
import h1.g_2
import h1.r_2
import h1.s
import h1.t_2

class ConstrainWithMargins(
    val first: Float,
    val second: Float,
    val case: Int
) : (g_2) -> Unit {

    override fun invoke(scope: g_2) {
        val layout = scope.c
        when (case) {
            0 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, layout.c, first, 0.0f, 4)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, 0.0f, 6)
                // Cases 0 and 2 are identical; with first = 12f and second = 40f, top gets margin
                // 12f and 40f goes only into s(second).
                scope.a(t_2(s(second)))
                scope.b(t_2(r_2.A))
            }
            1 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, layout.c, first, 0.0f, 4)
                val start = scope.d
                // Case 1 uses second as the margin of both start and end and makes no scope.a
                // call.
                EvaluationSectionNavigation.linkTo(start, layout.b, second, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, second, 4)
                scope.b(t_2(r_2.A))
            }
            2 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, layout.c, first, 0.0f, 4)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, 0.0f, 6)
                scope.a(t_2(s(second)))
                scope.b(t_2(r_2.A))
            }
            3 -> {
                val start = scope.d
                // Cases 3 and 4 link the same two sides with no t_2 calls but swap margins: case 3
                // puts first on start and second on top, case 4 the reverse.
                EvaluationSectionNavigation.linkTo(start, layout.b, first, 4)
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, layout.c, second, 0.0f, 4)
            }
            4 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, layout.c, first, 0.0f, 4)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, second, 4)
            }
            else -> {
                val start = scope.d
                // The fallback leaves top unlinked; start and end share margin first, and bottom
                // to layout.e takes second.
                EvaluationSectionNavigation.linkTo(start, layout.b, first, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, first, 4)
                val bottom = scope.g
                EvaluationReportNavigation.linkTo(bottom, layout.e, second, 0.0f, 4)
                scope.b(t_2(r_2.A))
            }
        }
    }
}
