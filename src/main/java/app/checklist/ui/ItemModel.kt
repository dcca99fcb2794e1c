package app.checklist.ui

/** The checklist's tabs, in the order the detail screen shows them (its state's `options`). */
enum class ItemModel {
    ToDo, Added, Suggested;

    companion object {
        val ALL = entries
    }
}
