/*
 * An AndroidX ViewModel whose only state is a settable, nullable coroutine job reference.
 */
package checkout

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/** The checkout's view model as DispatchingLambda 14 clears it: its [job], null while none runs. */
class CheckoutViewModel : ViewModel() {
    var job: Job? = null
}
