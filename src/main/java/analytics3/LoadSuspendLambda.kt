/*
 * Names the two things every tracked event must supply.
 */
package analytics3

/**
 * An analytics event: its name and its properties.
 */
interface LoadSuspendLambda {
    val eventName: String

    fun getProperties(): Map<String, Any?>
}
