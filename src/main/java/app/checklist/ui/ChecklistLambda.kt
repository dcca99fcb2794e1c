/*
 * Maps a value by kind: 16 casts it to Card and returns its id, 10 returns Unit, any other kind
 * returns its string.
 */
package app.checklist.ui

/** The list hub's small lambdas by kind: 9 a checklist item's key (its text), 16 a plan card's key (its id), 10 an empty draw. */
class ChecklistLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        16 -> (p1 as Card).id
        10 -> Unit
        else -> p1.toString()
    }
}
