/*
 * The three checklist tabs; ALL lists them in declaration order, so reordering the constants
 * reorders the tabs.
 */
package app.checklist.ui

/** The checklist's tabs, in the order the detail screen shows them (its state's `options`). */
enum class PlanItemType {
    ToDo, Added, Suggested;

    companion object {
        val ALL = entries
    }
}

/** The tab as the detail screen's tab row names it. */
typealias ItemModel = PlanItemType
