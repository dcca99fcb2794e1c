/*
 * Links a g_2 scope against two sources, the h_2 stored in the layout field and the h_2 read from
 * scope.c, with first and second used as margins and case choosing which sides are linked and to
 * which source. Most branches go through the linkTo helpers, but case 9 builds d_2 and f_2 entries
 * itself and appends them to lists on the scope. Several cases repeat each other exactly: 0 and 4,
 * 2 and 3, and 5, 6 and 7.
 */
package app.habits.ui

import app.evaluation.EvaluationReportNavigation
import app.evaluation.EvaluationSectionNavigation
import h1.d_2
import h1.f_2
import h1.g_2
import h1.h_2
import h1.r_2
import h1.t_2

class ConstrainRelativeTo(
    val layout: h_2,
    val first: Float,
    val second: Float,
    val case: Int
) : (g_2) -> Unit {

    /**
     * Takes the same values with the h_2 second in the list and forwards them in primary order;
     * the differing parameter types keep the two signatures distinct, so callers must watch which
     * Float lands in first and which in second.
     */
    constructor(
        first: Float,
        anchor: h_2,
        second: Float,
        case: Int
    ) : this(anchor, first, second, case)

    override fun invoke(scope: g_2) {
        // This local shadows the field: below, plain layout is scope.c and this.layout is the h_2
        // given at construction, so swapping the two changes which element a side follows.
        val layout = scope.c
        when (case) {
            0 -> {
                val top = scope.e
                // Top takes margin first from this.layout.e while start and end take margin second
                // from scope.c; for example first = 16f and second = 8f pass 16f to the top link
                // and 8f to start and end.
                EvaluationReportNavigation.linkTo(top, this.layout.e, first, 0.0f, 4)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, second, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, second, 4)
                scope.a(t_2(r_2.B))
                scope.b(t_2(r_2.A))
            }
            1 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, this.layout.e, first, 0.0f, 4)
                val start = scope.d
                // Unlike case 0, start and end pass 0.0f with 6, and second moves to the bottom
                // link against scope.c.e.
                EvaluationSectionNavigation.linkTo(start, layout.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, 0.0f, 6)
                val bottom = scope.g
                EvaluationReportNavigation.linkTo(bottom, layout.e, second, 0.0f, 4)
                scope.b(t_2(r_2.A))
                scope.a(t_2(r_2.A))
            }
            2 -> {
                val top = scope.e
                // Cases 2 and 3 link only top and end, both to this.layout, and make no t_2 calls.
                EvaluationReportNavigation.linkTo(top, this.layout.c, first, 0.0f, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, this.layout.d, second, 4)
            }
            3 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, this.layout.c, first, 0.0f, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, this.layout.d, second, 4)
            }
            4 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, this.layout.e, first, 0.0f, 4)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, second, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, second, 4)
                scope.a(t_2(r_2.B))
                scope.b(t_2(r_2.A))
            }
            5 -> {
                val start = scope.d
                // In cases 5 to 7 the roles swap: first is the start and end margin against
                // scope.c and second is the top margin against this.layout.e.
                EvaluationSectionNavigation.linkTo(start, layout.b, first, 4)
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, this.layout.e, second, 0.0f, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, first, 4)
                scope.b(t_2(r_2.A))
            }
            6 -> {
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, first, 4)
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, this.layout.e, second, 0.0f, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, first, 4)
                scope.b(t_2(r_2.A))
            }
            7 -> {
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, first, 4)
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, this.layout.e, second, 0.0f, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, first, 4)
                scope.b(t_2(r_2.A))
            }
            8 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, this.layout.e, first, 0.0f, 4)
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, second, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, second, 4)
                // Same links as case 0, but without the t_2(r_2.B) call on scope.a.
                scope.b(t_2(r_2.A))
            }
            9 -> {
                val start = this.layout.b
                // Bottom reads scope.c while the other three sides read this.layout; only end and
                // top carry margins, second and first respectively.
                val bottom = layout.e
                val top = this.layout.e
                val end = this.layout.d

                // each side gets its constraint added to its own anchor
                val scopeStart = scope.d
                // The final d_2 argument is 1 for the start and end entries and 0 for the top and
                // bottom ones.
                val anchorStart = d_2(scopeStart, start, 0.0f, 0.0f, 1)
                scopeStart.a.add(anchorStart)

                val scopeEnd = scope.f
                val anchorEnd = d_2(scopeEnd, end, second, 0.0f, 1)
                scopeEnd.a.add(anchorEnd)

                val actions = scope.b
                // f_2 is built with (0.0f, scope) here and (scope, 0.0f) below; the argument order
                // selects different constructors, and both entries go into the list read from
                // scope.b in the order shown.
                val action = f_2(0.0f, scope)
                actions.add(action)

                val scopeTop = scope.e
                val anchorTop = d_2(scopeTop, top, first, 0.0f, 0)
                scopeTop.a.add(anchorTop)

                val scopeBottom = scope.g
                val anchorBottom = d_2(scopeBottom, bottom, 0.0f, 0.0f, 0)
                scopeBottom.a.add(anchorBottom)

                val scopeAction = f_2(scope, 0.0f)
                actions.add(scopeAction)

                scope.b(t_2(r_2.A))
            }
            10 -> {
                val start = scope.d
                // Case 10 links start and end to this.layout, whereas case 11 links them to
                // scope.c; both tie bottom to this.layout.c with margin second.
                EvaluationSectionNavigation.linkTo(start, this.layout.b, first, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, this.layout.d, first, 4)
                val bottom = scope.g
                EvaluationReportNavigation.linkTo(bottom, this.layout.c, second, 0.0f, 4)
                scope.b(t_2(r_2.A))
            }
            11 -> {
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, first, 4)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, first, 4)
                val bottom = scope.g
                EvaluationReportNavigation.linkTo(bottom, this.layout.c, second, 0.0f, 4)
                scope.b(t_2(r_2.A))
            }
            else -> {
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, first, 4)
                // second is used only as the gone margin here
                val top = scope.e
                // The last argument 2 appears only in this branch, and the margin slot stays 0.0f.
                EvaluationReportNavigation.linkTo(top, this.layout.e, 0.0f, second, 2)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, first, 4)
                scope.b(t_2(r_2.A))
            }
        }
    }
}
