/*
 * Returns an empty property map for every kind.
 */
package events

/** An analytics event's properties, read when it is sent; kind 3 (the shared card, UiActionHandler 0) has none. */
class EventPropertiesLambda(private val kind: Int) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = emptyMap()
}
