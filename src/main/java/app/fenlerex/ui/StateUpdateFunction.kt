/*
 * Routes a two-argument call to one of two view-model actions chosen by kind: kind 0 starts a
 * review action on a ReviewViewModel, and any other kind starts a document upload on a
 * DocumentListViewModel. Each branch launches a coroutine in the view model's scope only when no
 * job is stored, stores the new job and then registers a completion handler. Both branches return
 * Unit.
 */
package app.fenlerex.ui

import androidx.lifecycle.viewModelScope
import app.documents.FileMetadata
import app.documents2.DocumentListViewModel
import app.documents2.UploadDocumentAction
import app.review.ErrorFieldClearer
import app.review.ReviewActionCoroutine
import app.review.ReviewViewModel
import kotlinx.coroutines.launch

// Two-argument function bound to [receiver]; [kind] selects which bound function runs.
class StateUpdateFunction(val receiver: Any, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val i = (p0 as Number).toInt()
                val str = p1 as String
                val reviewViewModel = this.receiver as ReviewViewModel
                // While actionJob is non-null, repeated calls are ignored, so only one review
                // action runs at a time.
                if (reviewViewModel.actionJob == null) {
                    val job = reviewViewModel.viewModelScope.launch(block = ReviewActionCoroutine(reviewViewModel, i, str))
                    reviewViewModel.actionJob = job
                    job.invokeOnCompletion(ErrorFieldClearer(reviewViewModel, 1))
                }
                return Unit
            }
            else -> {
                val fileMetadata = p0 as FileMetadata
                val str = p1 as String
                val documentListViewModel = this.receiver as DocumentListViewModel
                if (documentListViewModel.uploadJob == null) {
                    val job = documentListViewModel.viewModelScope.launch { UploadDocumentAction(documentListViewModel, fileMetadata, str)() }
                    documentListViewModel.uploadJob = job
                    job.invokeOnCompletion { documentListViewModel.uploadJob = null } // DispatchingLambda 20 (out)
                }
                return Unit
            }
        }
    }
}
