// Hilt's view-model factory under the name the decompiled lambdas give it, joined once here.
package factories

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Passes the owner and composer to tracking's createFactory, so callers get the view-model factory
 * without reaching that package.
 */
object ViewModelFactories {
    /** Hilt's view-model factory for [owner] (tracking.ViewModelFactories.createFactory) */
    fun factoryFor(owner: ViewModelStoreOwner, composer: Composer) = tracking.ViewModelFactories.createFactory(owner, composer)
}
