// R8's short names of lifecycle-viewmodel-compose (androidx.lifecycle.viewmodel.compose), joined once here.
package l2

import Z.call
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.Composer

/** LocalViewModelStoreOwner */
object b_2 {
    /** LocalViewModelStoreOwner.current */
    fun a(composer: Composer, changed: Int) = composer.call { LocalViewModelStoreOwner.current }
}
