package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Stored under the Key companion, so a context holds at most one name.
 */
public class CoroutineNameElement(
    /**
     * User-defined coroutine name.
     */
    public val name: String
) : AbstractCoroutineContextElement(CoroutineNameElement) {
    /**
     * Key for [CoroutineNameElement] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineNameElement>

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName($name)"

    /**
     * Two elements are equal when their names match, whatever their identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineNameElement) return false
        return name == other.name
    }

    /**
     * Hashes the name only, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }
}
