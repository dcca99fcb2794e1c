/*
 * Turns a callback over a list into a function of an index: invoke reads items[index] and returns
 * what callback gives for that element, so an index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.checklist.ui

class IndexedItemLambda(
    private val callback: (Any?) -> Any?,
    private val items: List<Any?>,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        // Every kind, the else branch too, passes the same item to callback, so kind does not
        // change the result.
        return when (kind) {
            0 -> callback(item)
            1 -> callback(item)
            2 -> callback(item)
            3 -> callback(item)
            4 -> callback(item)
            5 -> callback(item)
            6 -> callback(item)
            7 -> callback(item)
            8 -> callback(item)
            9 -> callback(item)
            10 -> callback(item)
            else -> callback(item)
        }
    }
}
