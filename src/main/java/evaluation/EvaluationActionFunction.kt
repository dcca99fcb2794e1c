/*
 * Runs one of twelve actions chosen by actionIndex and casts receiver to the type that action
 * needs, so a mismatched receiver throws ClassCastException. Most branches launch work in the
 * receiver's viewModelScope. Indexes 7, 8, 10 and above launch only while the receiver's job is
 * null, so repeat invokes during a run do nothing. Any index above 10 falls to the NavigationState
 * branch.
 */
package evaluation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Provider
import ui.observers.ReminderViewModel
import app.profile.ProfileViewModel
import app.profile.UserProfileViewModel
import app.profile.NotificationsViewModel
import app.profile.NavigationState
import app.profile.ContinueState
import app.profile.ContinueTask
import app.profile.DelayedStateUpdate
import app.profile.RequestPermissionUpdate
import app.profile.SetZoomOptInTask
import app.profile.UpdateAgeTask
import app.profile.UserUpdateCoroutine
import app.checklist.ui.UiActionLambda
import app.profile.DispatchingLambda
import app.profile.invokeOnCompletion
import kotlinx.coroutines.flow.update

// Runs one of several bound screen callbacks, picked by index, against its receiver.
class EvaluationActionFunction(
    private val actionIndex: Int,
    private val receiver: Any
): () -> Any? {
    override fun invoke(): Any? = when (actionIndex) {
        0 -> (receiver as ReminderViewModel).state.update { it.copy(contentUnlocked = null) }
        // Moves back one category, e.g. currentEvaluationIndex 3 becomes 2.
        1 -> (receiver as ReminderViewModel).state.update { it.copy(currentEvaluationIndex = it.currentEvaluationIndex-1) }
        2 -> (receiver as ReminderViewModel).onContinue()
        3 -> {
            (receiver as ReminderViewModel).paywallLauncher.present("unlock_results", null, UiActionLambda(receiver, 14))
            // The result of present() is dropped so this branch yields Unit; the call also
            // receives a UiActionLambda bound to the same receiver with index 14.
            Unit
        }
        4 -> (receiver as ReminderViewModel).onContinue()
        5 -> (receiver as Provider<*>).get()
        6 -> (receiver as ProfileViewModel).run {
            viewModelScope.launch(block = UpdateAgeTask(receiver))
            Unit
        }
        7 -> (receiver as UserProfileViewModel).run {
            // Storing the launched job here is what lets the null check reject a second launch.
            if (job == null) {
                job = viewModelScope.launch(block = UserUpdateCoroutine(receiver))
                // The job was just assigned, so the !! cannot fail; DispatchingLambda 0 runs when
                // the coroutine ends.
                job!!.invokeOnCompletion(DispatchingLambda(receiver, 0))
            }
        }
        8 -> (receiver as ContinueState).run {
            if (job == null) {
                job = viewModelScope.launch(block = ContinueTask(receiver))
            }
        }
        9 -> {
            (receiver as NotificationsViewModel).viewModelScope.launch(block = DelayedStateUpdate(receiver))
            Unit
        }
        10 -> (receiver as NotificationsViewModel).run {
            if (job == null) {
                job = viewModelScope.launch(block = RequestPermissionUpdate(receiver))
                job!!.invokeOnCompletion(DispatchingLambda(receiver, 2))
            }
        }
        else -> (receiver as NavigationState).run {
            if (job == null) {
                job = viewModelScope.launch(block = SetZoomOptInTask(receiver))
            }
        }
    }
}
