/*
 * Turns an integer case id into one fixed set of constraint links for a ConstrainScope, so one
 * class can serve many layout call sites as a function value. Each invoke casts its argument to
 * ConstrainScope. In cases 0 to 11 it also casts anchor to ConstrainedLayoutReference and links
 * the scope's sides, through the two navigation helpers, either to that anchor or to the scope's
 * own reference, passing offset to exactly one link. Any other case id treats anchor as a
 * FlagHolder and queues a visibility action instead of linking.
 */
package app.review

import layout.LayoutAction
import constraint.ConstrainScope
import constraint.ConstrainedLayoutReference
import constraint.ConstraintBehavior
import constraint.ConstraintSide
import constraint.ConstraintVisibility
import navigation.EvaluationReportNavigation
import navigation.EvaluationSectionNavigation
import app.ui.state.FlagHolder

// Receiver block for constrainAs; caseId selects which set of constraints is applied.
class ConstrainAsBlock(private val offset: Float, private val anchor: Any, private val caseId: Int) :
    (Any?) -> Any? {
    /**
     * Lets callers pass the reference first and forwards to the primary constructor with the
     * arguments reordered; the stored anchor stays typed as Any so that the else branch can hold a
     * FlagHolder.
     */
    constructor(anchor: ConstrainedLayoutReference, offset: Float, caseId: Int) : this(offset, anchor, caseId)

    /**
     * Returns Unit in every case; a wrong argument or anchor type shows up as an exception from
     * the casts, not as a different result.
     */
    override fun invoke(p1: Any?): Any? {
        // Ids 0 to 11 each have a branch; any other value, such as 12 or -1, falls to the else
        // branch, which requires a FlagHolder anchor.
        when (caseId) {
            // Ties both horizontal sides to the anchor's matching sides and applies offset only to
            // the bottom link, which targets the scope's reference rather than the anchor.
            0 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.startAnchor)
                EvaluationSectionNavigation.linkVertical(p1.bottom, p1.reference.bottomAnchor, offset)
                EvaluationReportNavigation.linkHorizontal(p1.end, anchor.endAnchor)
            }
            // Start follows the anchor's end with offset, and both vertical sides follow the
            // anchor; the two ConstraintBehavior calls then set horizontal and vertical behavior.
            // Case 6 is identical, and case 5 makes the same links without the behaviors.
            1 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.endAnchor, offset)
                EvaluationSectionNavigation.linkVertical(p1.top, anchor.topAnchor)
                EvaluationSectionNavigation.linkVertical(p1.bottom, anchor.bottomAnchor)
                p1.setHorizontal(ConstraintBehavior(ConstraintSide.Horizontal))
                p1.setVertical(ConstraintBehavior(ConstraintSide.Vertical))
            }
            // Start follows the anchor's end with offset, and top and bottom tie to the scope's
            // reference; cases 3, 7 and 8 make the same three links.
            2 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.endAnchor, offset)
                EvaluationSectionNavigation.linkVertical(p1.top, p1.reference.topAnchor)
                EvaluationSectionNavigation.linkVertical(p1.bottom, p1.reference.bottomAnchor)
            }
            3 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.endAnchor, offset)
                EvaluationSectionNavigation.linkVertical(p1.top, p1.reference.topAnchor)
                EvaluationSectionNavigation.linkVertical(p1.bottom, p1.reference.bottomAnchor)
            }
            // Same links as case 0, but offset moves to the top link instead of the bottom.
            4 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.startAnchor)
                EvaluationSectionNavigation.linkVertical(p1.top, p1.reference.topAnchor, offset)
                EvaluationReportNavigation.linkHorizontal(p1.end, anchor.endAnchor)
            }
            5 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.endAnchor, offset)
                EvaluationSectionNavigation.linkVertical(p1.top, anchor.topAnchor)
                EvaluationSectionNavigation.linkVertical(p1.bottom, anchor.bottomAnchor)
            }
            6 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.endAnchor, offset)
                EvaluationSectionNavigation.linkVertical(p1.top, anchor.topAnchor)
                EvaluationSectionNavigation.linkVertical(p1.bottom, anchor.bottomAnchor)
                p1.setHorizontal(ConstraintBehavior(ConstraintSide.Horizontal))
                p1.setVertical(ConstraintBehavior(ConstraintSide.Vertical))
            }
            7 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.endAnchor, offset)
                EvaluationSectionNavigation.linkVertical(p1.top, p1.reference.topAnchor)
                EvaluationSectionNavigation.linkVertical(p1.bottom, p1.reference.bottomAnchor)
            }
            // The top link is made before anchor is cast, so a wrong anchor type throws after one
            // link has already been applied.
            8 -> {
                p1 as ConstrainScope
                EvaluationSectionNavigation.linkVertical(p1.top, p1.reference.topAnchor)
                anchor as ConstrainedLayoutReference
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.endAnchor, offset)
                EvaluationSectionNavigation.linkVertical(p1.bottom, p1.reference.bottomAnchor)
            }
            // The end link, carrying offset, targets the scope's reference before anchor is cast;
            // only vertical behavior is set here.
            9 -> {
                p1 as ConstrainScope
                EvaluationReportNavigation.linkHorizontal(p1.end, p1.reference.endAnchor, offset)
                anchor as ConstrainedLayoutReference
                EvaluationSectionNavigation.linkVertical(p1.top, anchor.topAnchor)
                EvaluationSectionNavigation.linkVertical(p1.bottom, anchor.bottomAnchor)
                p1.setVertical(ConstraintBehavior(ConstraintSide.Vertical))
            }
            // Same targets as case 5 in a different order, plus vertical behavior.
            10 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationSectionNavigation.linkVertical(p1.top, anchor.topAnchor)
                EvaluationReportNavigation.linkHorizontal(p1.start, anchor.endAnchor, offset)
                EvaluationSectionNavigation.linkVertical(p1.bottom, anchor.bottomAnchor)
                p1.setVertical(ConstraintBehavior(ConstraintSide.Vertical))
            }
            // Unlike case 10, offset goes on the end side, which links to the anchor's start, so
            // the element sits before the anchor.
            11 -> {
                p1 as ConstrainScope
                anchor as ConstrainedLayoutReference
                EvaluationSectionNavigation.linkVertical(p1.top, anchor.topAnchor)
                EvaluationSectionNavigation.linkVertical(p1.bottom, anchor.bottomAnchor)
                EvaluationReportNavigation.linkHorizontal(p1.end, anchor.startAnchor, offset)
                p1.setVertical(ConstraintBehavior(ConstraintSide.Vertical))
            }
            else -> {
                // Offset is applied twice here, to the start and the top links against the scope's
                // reference; with offset 8f, each link receives 8f.
                p1 as ConstrainScope
                EvaluationReportNavigation.linkHorizontal(p1.start, p1.reference.startAnchor, offset)
                EvaluationSectionNavigation.linkVertical(p1.top, p1.reference.topAnchor, offset)
                // The flag decides which visibility is queued for this reference.
                val visibility: ConstraintVisibility = if ((anchor as FlagHolder).value) ConstraintVisibility.Shown else ConstraintVisibility.Hidden
                // Nothing is applied directly here: the action, tagged 3 and carrying the scope
                // and the chosen visibility, is appended to p1.actions.
                p1.actions.add(LayoutAction(3, p1, visibility))
            }
        }
        return Unit
    }
}
