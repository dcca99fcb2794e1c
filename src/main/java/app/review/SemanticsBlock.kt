/*
 * Wraps a SemanticsProperties value as a function over SemanticsScope; invoking it hands the scope
 * and those properties to SemanticsSupport.applyTo.
 */
package app.review

import semantics.SemanticsScope
import constraint.SemanticsProperties
import constraint.SemanticsSupport

// Every case applies the same semantics properties.
internal class SemanticsBlock(private val properties: SemanticsProperties, private val caseId: Int) : Function1<SemanticsScope, Any?> {
    /**
     * Declared to return Unit, although the interface allows Any?.
     */
    override fun invoke(p1: SemanticsScope) {
        // The stored caseId has no effect on the result: ids 0 to 9 and any other value, such as
        // 42, make the same call with the same two arguments.
        when (caseId) {
            0 -> SemanticsSupport.applyTo(p1, properties)
            1 -> SemanticsSupport.applyTo(p1, properties)
            2 -> SemanticsSupport.applyTo(p1, properties)
            3 -> SemanticsSupport.applyTo(p1, properties)
            4 -> SemanticsSupport.applyTo(p1, properties)
            5 -> SemanticsSupport.applyTo(p1, properties)
            6 -> SemanticsSupport.applyTo(p1, properties)
            7 -> SemanticsSupport.applyTo(p1, properties)
            8 -> SemanticsSupport.applyTo(p1, properties)
            9 -> SemanticsSupport.applyTo(p1, properties)
            else -> SemanticsSupport.applyTo(p1, properties)
        }
    }
}
