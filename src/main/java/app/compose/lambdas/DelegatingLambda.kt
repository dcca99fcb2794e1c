/*
 * Runs the stored block and uses kind to choose how its result comes back: passed through,
 * swallowed on a failed peer check, replaced by true, or clamped.
 */
package app.compose.lambdas

import androidx.core.math.MathUtils

class DelegatingLambda(
    private val block: () -> Any?,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> block()
        1 -> block()
        2 -> block()
        3 -> block()
        // A failed peer verification yields an empty list
        4 -> try { block() as List<*> } catch (e: javax.net.ssl.SSLPeerUnverifiedException) { emptyList<Any?>() }
        5 -> { block(); true }
        // The number is clamped to the range 0 to 1, so 1.7 becomes 1f and -0.2 becomes 0f.
        6 -> MathUtils.clamp((block() as Number).toFloat(), 0f, 1f)
        7 -> block()
        else -> block()
    }
}
