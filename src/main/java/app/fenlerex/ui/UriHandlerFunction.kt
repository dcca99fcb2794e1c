/*
 * Routes a three-argument call by kind. Kind 0 casts its arguments to a share source, a share
 * target and a Uri, then starts a URI load in a ReviewViewModel's scope. Kind 1 and every other
 * kind pass three strings to the receiver's ItemInvoker.update.
 */
package app.fenlerex.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.documents2.ItemInvoker
import app.review.NamedShareTarget
import app.review.ReviewViewModel
import app.review.ShareSource
import app.review.UriLoadCoroutine
import kotlinx.coroutines.launch

// Three-argument function bound to [receiver]; [kind] selects which bound function runs.
class UriHandlerFunction(val receiver: Any, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (this.kind) {
            0 -> {
                // The casts throw ClassCastException if the caller passes arguments of other
                // types.
                val source = p0 as ShareSource
                val target = p1 as NamedShareTarget
                val uri = p2 as Uri
                val reviewViewModel = this.receiver as ReviewViewModel
                // The launched job is not kept, so every call starts another coroutine, with no
                // guard against overlapping loads.
                reviewViewModel.viewModelScope.launch(block = UriLoadCoroutine(reviewViewModel, source, target, uri))
            }
            1 -> {
                val str = p0 as String
                val str2 = p1 as String
                val str3 = p2 as String
                (this.receiver as ItemInvoker).update(str, str2, str3)
            }
            else -> {
                val str = p0 as String
                val str2 = p1 as String
                val str3 = p2 as String
                (this.receiver as ItemInvoker).update(str, str2, str3)
            }
        }
    }
}
