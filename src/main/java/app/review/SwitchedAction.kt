/*
 * Dispatches one of 23 UI actions picked by kind, casting first and second to the types that
 * branch expects. A wrong type throws at the cast, and null only gets through where the cast is to
 * a nullable type. Branch 1 alone returns a value, a Boolean from a pager page check, and all
 * other branches return Unit. Eleven branches run a no-argument callback and then clear a one-shot
 * field in a view model's state with a compare-and-set retry loop, so the callback runs before
 * that field changes.
 */
package app.review

import accounts.CreateOptionsViewModel
import app.model.ActionItem as Action
import androidx.compose.runtime.MutableState
import account.CreateOptionsScreenUiState
import app.async.CreateUserViewModel
import app.async.GetStartedScreenState
import profile.Gender
import profile.Race
import app.documents.DocumentViewScreenUiState
import app.documents.SurveyResponsesScreenUiState
import app.account3.EmailViewModel
import talmeren.TalmeRenInputUiState
import talmeren.TalmeRenInputViewModel
import app.documents2.DocumentViewModel
import app.documents2.InsightsViewModel
import app.login.LogInOptionsScreenUiState
import app.model.Response2
import app.disclaimer.PromptNotificationsScreenUiState
import app.disclaimer.ZoomOptInScreenUiState
import app.profile.DisclaimerViewModel
import app.profile.NavigationState
import app.profile.NotificationsViewModel
import app.profile.ProfileViewModel
import app.profile.RaceViewModel
import app.ui.state.AgeScreenState
import app.ui.state.GenderScreenState
import app.ui.state.RaceScreenState
import survey2.SurveyResponse
import survey2.SurveyScreenUiState
import I0.a

/**
 * kind must match the argument pair the caller packed. Any kind outside 0 to 21 falls into the
 * last branch.
 */
class SwitchedAction(val kind: Int, val first: Any?, val second: Any?) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val onCloseClick = first as (Int?) -> Unit
                // A null second reaches onCloseClick as null.
                onCloseClick(second as Int?)
                Unit
            }

            1 -> {
                // Example: with cards whose lastIndex is 4, page 4 yields true and page 3 yields
                // false.
                val pagerState = first as I.A_2
                val sharedCards = second as xe.b_2<*>
                // true while the pager shows the last card
                pagerState.currentPage == sharedCards.lastIndex
            }

            2 -> {
                val sourceUrl = second as String
                (first as I0.m0_2).a(sourceUrl)
                Unit
            }

            3 -> {
                @Suppress("UNCHECKED_CAST") val onResponseClick = first as (Int) -> Unit
                val response = second as SurveyResponse
                // Only the response id is passed on, not the SurveyResponse.
                onResponseClick(response.id)
                Unit
            }

            4 -> {
                val state = first as SurveyScreenUiState
                @Suppress("UNCHECKED_CAST") val onBackClick = second as () -> Unit
                // When enableAnswer is false the click does nothing at all.
                if (state.enableAnswer) {
                    onBackClick()
                }
                Unit
            }

            5 -> {
                @Suppress("UNCHECKED_CAST") val showBottomSheet =
                    first as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST") val forceHideDialog =
                    second as MutableState<Boolean>
                val animationDuration = survey2.animationDuration
                // Both flags are set to true whatever they held before, showBottomSheet first.
                showBottomSheet.value = true
                forceHideDialog.value = true
                Unit
            }

            6 -> {
                @Suppress("UNCHECKED_CAST") val onSendMessageClick = first as () -> Unit
                // The callback runs before the hide call. A null second is allowed because the
                // cast is to a nullable type, and in that case the hide call is skipped.
                onSendMessageClick()
                val keyboardController = second as I0.X0_2?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                Unit
            }

            7 -> {
                @Suppress("UNCHECKED_CAST") val onAccountCreated = first as () -> Unit
                onAccountCreated()
                // Unlike most clearing branches, second is cast only after the callback, so a
                // wrong second throws after onAccountCreated has already run. Each pass rereads
                // the value and rebuilds the copy from it. The loop ends only when compareAndSet
                // returns true, so the written copy is built from the value it replaces and keeps
                // that value's other fields.
                val d = (second as CreateOptionsViewModel).uiState
                while (true) {
                    val value = d.value
                    val next =
                        (value as CreateOptionsScreenUiState).copy(
                            accountCreated = null
                        )
                    if (d.compareAndSet(
                            value,
                            next
                        )
                    ) break
                }
                Unit
            }

            8 -> {
                @Suppress("UNCHECKED_CAST") val onReadyToNavigate = first as () -> Unit
                onReadyToNavigate()
                // This uses the same retry pattern and the same late cast of second as kind 7,
                // clearing imageUri only after onReadyToNavigate has run.
                val g = (second as TalmeRenInputViewModel).uiState
                while (true) {
                    val value = g.value
                    val next =
                        (value as TalmeRenInputUiState).copy(
                            imageUri = null
                        )
                    if (g.compareAndSet(value, next)) break
                }
                Unit
            }

            9 -> {
                @Suppress("UNCHECKED_CAST") val onUserCreated = first as () -> Unit
                @Suppress("UNCHECKED_CAST") val viewModel =
                    second as CreateUserViewModel
                // The callback runs before the state changes, so it still sees userCreated and
                // displayErrorMessage as they were.
                onUserCreated()
                while (true) {
                    val g = viewModel.uiState
                    val value = g.value
                    // Two fields change in one copy. userCreated becomes null and
                    // displayErrorMessage becomes false, and both are written by the single
                    // successful compareAndSet.
                    val next =
                        (value as GetStartedScreenState).copy(
                            userCreated = null,
                            displayErrorMessage = false
                        )
                    if (g.compareAndSet(
                            value,
                            next
                        )
                    ) break
                }
                Unit
            }

            10 -> {
                @Suppress("UNCHECKED_CAST") val onClick = first as (kotlin.Enum<*>) -> Unit
                val action = second as kotlin.Enum<*>
                // Any enum value is passed through unchanged.
                onClick(action)
                Unit
            }

            11 -> {
                @Suppress("UNCHECKED_CAST") val onResponseClick = first as (String) -> Unit
                val response = second as Response2
                // Only the response text reaches the callback.
                onResponseClick(response.text)
                Unit
            }

            12 -> {
                @Suppress("UNCHECKED_CAST") val onDocumentDeleted = first as () -> Unit
                // The view model is cast before the callback runs, so a wrong second throws before
                // onDocumentDeleted is called.
                val viewModel = second as DocumentViewModel
                onDocumentDeleted()
                while (true) {
                    val d = viewModel.state
                    val value = d.value
                    // The state value must be a DocumentViewScreenUiState. Any other value throws
                    // inside the loop, after the callback has already run.
                    val next = (value as DocumentViewScreenUiState).copy(
                        documentDeleted = null
                    )
                    if (d.compareAndSet(value, next)) break
                }
                Unit
            }

            13 -> {
                @Suppress("UNCHECKED_CAST") val onHealthProfileUpdated = first as () -> Unit
                val viewModel = second as InsightsViewModel
                onHealthProfileUpdated()
                while (true) {
                    val d = viewModel.state
                    val value = d.value
                    val next =
                        (value as SurveyResponsesScreenUiState).copy(
                            healthProfileUpdated = null
                        )
                    if (d.compareAndSet(
                            value,
                            next
                        )
                    ) break
                }
                Unit
            }

            14 -> {
                @Suppress("UNCHECKED_CAST") val onActionClick =
                    first as (Action) -> Unit
                val action = second as Action
                // Action is the import alias for ActionItem, and the item passes through
                // unchanged.
                onActionClick(action)
                Unit
            }

            15 -> {
                @Suppress("UNCHECKED_CAST") val onSuccessfulLogIn = first as () -> Unit
                @Suppress("UNCHECKED_CAST") val viewModel =
                    second as EmailViewModel
                onSuccessfulLogIn()
                while (true) {
                    // The state holder is fetched again on each pass, so every retry reads
                    // viewModel.state afresh.
                    val d = viewModel.state
                    val value = d.value
                    val next =
                        (value as LogInOptionsScreenUiState).copy(
                            successfulLogIn = null
                        )
                    if (d.compareAndSet(
                            value,
                            next
                        )
                    ) break
                }
                Unit
            }

            16 -> {
                @Suppress("UNCHECKED_CAST") val onAgeSaved = first as () -> Unit
                @Suppress("UNCHECKED_CAST") val viewModel =
                    second as ProfileViewModel
                onAgeSaved()
                while (true) {
                    val c = viewModel.uiState
                    val value = c.value
                    val next =
                        (value as AgeScreenState).copy(ageSaved = null)
                    if (c.compareAndSet(value, next)) break
                }
                Unit
            }

            17 -> {
                @Suppress("UNCHECKED_CAST") val onGenderSaved = first as () -> Unit
                @Suppress("UNCHECKED_CAST") val viewModel =
                    second as DisclaimerViewModel
                onGenderSaved()
                while (true) {
                    // The value held here must be a GenderScreenState. Any other value throws
                    // after onGenderSaved has already run.
                    val c = viewModel.mutableState
                    val value = c.value
                    // Like the other branches this clears the flag after the callback.
                    val next =
                        (value as GenderScreenState).copy(genderSaved = null)
                    if (c.compareAndSet(value, next)) break
                }
                Unit
            }

            18 -> {
                @Suppress("UNCHECKED_CAST") val onRaceSaved = first as () -> Unit
                @Suppress("UNCHECKED_CAST") val viewModel =
                    second as RaceViewModel
                onRaceSaved()
                while (true) {
                    // The value must be a RaceScreenState, or the cast throws after onRaceSaved
                    // has run.
                    val c = viewModel.mutableState
                    val value = c.value
                    // Clears readyToNavigate after the callback.
                    val next =
                        (value as RaceScreenState).copy(readyToNavigate = null)
                    if (c.compareAndSet(value, next)) break
                }
                Unit
            }

            19 -> {
                @Suppress("UNCHECKED_CAST") val onGenderClick =
                    first as (Gender) -> Unit
                val gender = second as Gender
                onGenderClick(gender)
                Unit
            }

            20 -> {
                @Suppress("UNCHECKED_CAST") val onReadyToNavigate = first as () -> Unit
                @Suppress("UNCHECKED_CAST") val viewModel =
                    second as NotificationsViewModel
                onReadyToNavigate()
                while (true) {
                    // Like kind 18, this clears readyToNavigate, here in a
                    // PromptNotificationsScreenUiState.
                    val b = viewModel.mutableState
                    val value = b.value
                    val next =
                        (value as PromptNotificationsScreenUiState).copy(
                            readyToNavigate = null
                        )
                    if (b.compareAndSet(
                            value,
                            next
                        )
                    ) break
                }
                Unit
            }

            21 -> {
                @Suppress("UNCHECKED_CAST") val onRaceClick =
                    first as (Race) -> Unit
                val race = second as Race
                // The chosen Race passes through unchanged.
                onRaceClick(race)
                Unit
            }

            else -> {
                // Reached for every kind outside 0 to 21. A value such as 22 or -1 lands here and
                // is handled as the ZoomOptInScreenUiState case.
                @Suppress("UNCHECKED_CAST") val onReadyToNavigate = first as () -> Unit
                @Suppress("UNCHECKED_CAST") val viewModel =
                    second as NavigationState
                onReadyToNavigate()
                while (true) {
                    val c = viewModel.mutableState
                    val value = c.value
                    val next =
                        (value as ZoomOptInScreenUiState).copy(
                            readyToNavigate = null
                        )
                    // As in the other clearing branches, a failed compareAndSet repeats the read
                    // and copy rather than dropping the update.
                    if (c.compareAndSet(value, next)) break
                }
                Unit
            }
        }
    }
}
