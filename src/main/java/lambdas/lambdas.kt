// The Compose runtime's composableLambda (androidx.compose.runtime.internal) under the name the habits screen gives it, joined once here.
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * The lambda is always tracked here; key must stay the same for the same lambda across
 * recompositions so the composer reuses its stored instance.
 */
object ComposableLambdas {
    /** composableLambda(composer, key, tracked = true, block) */
    fun composableLambda(composer: Composer, key: Int, block: Any) = composableLambda(composer, key, true, block)
}
