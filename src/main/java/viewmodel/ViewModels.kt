/*
 * Passes a view model lookup through Z.call on the given composer. It calls Compose's viewModel
 * with a null key, so each owner's store keeps one instance per class.
 */
package viewmodel

import Z.call
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

object ViewModels {
    /** viewModel(modelClass, owner, factory, extras) */
    fun <VM : ViewModel> get(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): VM =
        composer.call { viewModel(modelClass, owner, null, factory, extras) }
}
