// R8's short names of Compose runtime-saveable (androidx.compose.runtime.saveable), joined once here.
package i0

import Z.asLambda
import Z.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

/** SaveableStateHolder */
typealias c_2 = SaveableStateHolder
/** SaveableStateHolder.SaveableStateProvider */
@Suppress("UNCHECKED_CAST")
fun SaveableStateHolder.f(key: Any?, content: Any, composer: Composer, changed: Int) =
    composer.call { SaveableStateProvider(key!!, content.asLambda<@Composable () -> Unit>()) }
