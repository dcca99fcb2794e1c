/*
 * Keeps one nullable coroutine job on an AndroidX ViewModel for callers to set and clear.
 */
package checkout

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/** The purchase's view model as DispatchingLambda 15 clears it: its [job], null while none runs. */
class PurchaseViewModel : ViewModel() {
    var job: Job? = null
}
