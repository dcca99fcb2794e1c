/*
 * Requests an in-app review flow and launches it only if the request succeeded. Either way, onDone
 * runs once: after the launch finishes, or right after a failed request.
 */
package dialogs

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The store's in-app review flow (Play's review library), written from its call in
 * ReviewPromptHandler: [onDone] runs once the flow ends, and also when Play can't show it.
 */
class DialogLauncher {
    fun show(activity: Activity, onDone: () -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(activity, request.result).addOnCompleteListener { onDone() }
            else onDone()
        }
    }
}
