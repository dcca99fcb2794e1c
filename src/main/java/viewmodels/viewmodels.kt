// lifecycle-viewmodel-compose's viewModel() under the name the decompiled lambdas give it, joined once here.
package viewmodels

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Forwards unchanged to viewmodel.ViewModels.get, so both names resolve a view model the same way:
 * from the owner's store, with a null key, built by the factory on first request.
 */
object ViewModelResolver {
    /** viewModel(modelClass, owner, factory, extras) (viewmodel.ViewModels.get) */
    fun <VM : ViewModel> resolve(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): VM =
        viewmodel.ViewModels.get(modelClass, owner, factory, extras, composer)
}
