// lifecycle-viewmodel-compose's owner local under the name the decompiled lambdas give it, joined once here.
package viewmodelowner

import Z.call
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Reads the nearest ViewModelStoreOwner provided in the composition through Z.call on the
 * composer, or null when none is provided.
 */
object ViewModelOwners {
    /** LocalViewModelStoreOwner.current */
    fun current(composer: Composer, changed: Int) = composer.call { LocalViewModelStoreOwner.current }
}
