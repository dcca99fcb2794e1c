// R8's short names of the Compose runtime's composable lambdas (androidx.compose.runtime.internal), joined once here.
package h0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl(key, tracked, block), made by composableLambdaInstance */
fun b_2(key: Int, tracked: Boolean, block: Any) = composableLambdaInstance(key, tracked, block)

/** ComposableLambdaKt */
object g_2 {
    /** composableLambda (remembered in the composition, tracked) */
    fun b(composer: Composer, key: Int, block: Any) = composableLambda(composer, key, true, block)
}
