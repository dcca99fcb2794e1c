/*
 * Handles a chosen share target: in TalmeRen mode it passes the target on to delegate; otherwise
 * it launches a SaveAndShareAction on scope with the picture, context, text and result callback.
 */
package app.review

import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import state.MutableState
import android.content.Context
import android.graphics.Picture

internal class TalmeRenClickHandler(private val actionMode: ActionMode, private val delegate: Function1<Any?, Any?>, private val context: Context, private val textProvider: String, private val picture: Picture, private val scope: CoroutineScope, private val onResult: Function3<Any?, Any?, Any?, Any?>, private val controller: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A null or non-NamedShareTarget argument makes this cast throw before either path runs.
        val shareTarget = p1 as NamedShareTarget
        // Face aging hands the target straight on; other modes save and share in the background.
        if (actionMode == ActionMode.TalmeRen) {
            delegate.invoke(shareTarget)
        } else {
            // controller reaches the action only wrapped in SwitchStateAction with 6, and the two
            // nulls fill the launcher's middle parameters.
            CoroutineLauncher.launch(scope, null, null, SaveAndShareAction(picture, context, textProvider, SwitchStateAction(controller, 6), onResult, actionMode, shareTarget, null))
        }
        return Unit
    }
}
