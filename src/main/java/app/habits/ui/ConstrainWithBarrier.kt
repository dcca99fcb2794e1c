/*
 * Links a g_2 scope using an h_2 anchor, a Float margin and a second value kept as Any, whose real
 * type depends on the constructor used. The first constructor fixes case 3 and stores a
 * ShareSurveyResultsScreenState, the third fixes case 2 with an h_2, and the second takes case
 * from the caller with an h_2; invoke casts other back to the type its branch expects.
 */
package app.habits.ui

import app.evaluation.EvaluationReportNavigation
import app.evaluation.EvaluationSectionNavigation
import app.review.ShareSurveyResultsScreenState
import e1.b_2
import h1.g_2
import h1.h_2
import h1.r_2
import h1.t_2
import h1.x_2

class ConstrainWithBarrier : (g_2) -> Unit {

    val case: Int
    val first: Float
    val anchor: h_2
    /**
     * Declared as Any so one field can hold either type; each branch casts it, so case must match
     * the stored type or the cast throws ClassCastException, for example case 3 passed to the
     * second constructor.
     */
    val other: Any

    constructor(
        first: Float,
        anchor: h_2,
        state: ShareSurveyResultsScreenState
    ) {
        case = 3
        this.first = first
        this.anchor = anchor
        other = state
    }

    constructor(
        anchor: h_2,
        first: Float,
        other: h_2,
        case: Int
    ) {
        this.case = case
        this.anchor = anchor
        this.first = first
        this.other = other
    }

    constructor(
        anchor: h_2,
        other: h_2,
        first: Float
    ) {
        case = 2
        this.anchor = anchor
        this.other = other
        this.first = first
    }

    override fun invoke(scope: g_2) {
        when (case) {
            0 -> {
                val top = scope.e
                // Cases 0 and 1 are identical: top follows anchor.e with margin first, while start
                // and end follow the h_2 in other with zero margin.
                EvaluationReportNavigation.linkTo(top, anchor.e, first, 0.0f, 4)
                val layout = other as h_2
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, 0.0f, 6)
                scope.a(t_2(r_2.B))
                scope.b(t_2(r_2.A))
            }
            1 -> {
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, anchor.e, first, 0.0f, 4)
                val layout = other as h_2
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, layout.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, layout.d, 0.0f, 6)
                scope.a(t_2(r_2.B))
                scope.b(t_2(r_2.A))
            }
            2 -> {
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, anchor.b, 0.0f, 6)
                val end = scope.f
                EvaluationSectionNavigation.linkTo(end, anchor.d, 0.0f, 6)
                val bottom = scope.g
                // Here anchor supplies the start and end targets and other supplies the bottom
                // target, with first as its margin.
                EvaluationReportNavigation.linkTo(bottom, (other as h_2).c, first, 0.0f, 4)
                scope.b(t_2(r_2.A))
            }
            else -> {
                val start = scope.d
                EvaluationSectionNavigation.linkTo(start, scope.c.b, first, 4)
                val top = scope.e
                EvaluationReportNavigation.linkTo(top, anchor.c, 0.0f, 0.0f, 6)
                val bottom = scope.g
                EvaluationReportNavigation.linkTo(bottom, anchor.e, 0.0f, 0.0f, 6)
                // Read on each invoke, so the chosen x_2 value follows fromOnboarding at call
                // time: true gives x_2.d, false gives x_2.b.
                val visibility = if ((other as ShareSurveyResultsScreenState).fromOnboarding) {
                    x_2.d
                } else {
                    x_2.b
                }
                // The b_2 entry is appended straight to the scope.b list instead of going through
                // a linkTo helper.
                val action = b_2(3, scope, visibility)
                scope.b.add(action)
            }
        }
    }
}
