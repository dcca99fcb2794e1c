/*
 * Sends the view model's prepared share image to the chosen target app, then logs an analytics
 * event for that destination and sets the success flag. When invitationWithImageUri is null,
 * nothing happens at all. A missing target app is reported through an error snackbar.
 */
package app.review

import analytics3.AnalyticsEvent
import analytics3.AnalyticsHelper
import analytics3.ShareDestination
import android.content.ActivityNotFoundException
import android.content.Context
import androidx.compose.runtime.MutableState
import app.share.shareInstagram
import app.share.shareNative
import app.share.shareWhatsApp

suspend fun ShareToAppCoroutine(
    viewModel: ShareSurveyResultsScreenState,
    onShareStarted: () -> Unit,
    appContext: Context,
    eventLogger: AnalyticsHelper,
    sessionId: String,
    index: Int,
    successState: MutableState<Boolean>,
    errorState: MutableState<SnackbarState>
) =
    viewModel.invitationWithImageUri?.let { (invitation, target, shareImageUri) ->
        onShareStarted()
        // message is null when either the invitation or its url is null. Otherwise the url
        // replaces the {invitationUrl} placeholder.
        val message = invitation?.url?.let {
            "So AI can now tell you when you're going to die. Because that's not terrifying at all. What's your death date?\n\n{invitationUrl}"
                .replace("{invitationUrl}", it)
        }
        val uriType = viewModel.uriType

        try {
            // Any other target skips this step but still reaches the logging below.
            when (target) {
                NativeShareTarget.INSTANCE -> {
                    shareNative(appContext, shareImageUri, message, uriType)
                }

                // Instagram gets no message, so the invitation text is not sent for it.
                SocialShareTarget.Instagram -> {
                    shareInstagram(appContext, shareImageUri, uriType)
                }

                SocialShareTarget.WhatsApp -> {
                    shareWhatsApp(appContext, shareImageUri, message, uriType)
                }
            }

            // Logged only after the share call returned normally.
            eventLogger.log(
                AnalyticsEvent(
                    when (target) {
                        CameraRollTarget.INSTANCE -> ShareDestination.CameraRoll
                        NativeShareTarget.INSTANCE -> ShareDestination.Native
                        SocialShareTarget.Instagram -> ShareDestination.Instagram
                        // A target not mapped here makes error() throw an IllegalStateException,
                        // which the ActivityNotFoundException handler does not catch.
                        SocialShareTarget.WhatsApp -> ShareDestination.WhatsApp
                        else -> error("Unknown share target $target")
                    },
                    sessionId,
                    index,
                )
            )

            successState.value = true
        } catch (exception: ActivityNotFoundException) {
            // Only a missing receiving app is handled here, and successState is not touched.
            errorState.value =
                SnackbarState(
                    "You need to install this application to be able to share.",
                    type = SnackbarType.Error,
                    display = true
                )
        }
    }
