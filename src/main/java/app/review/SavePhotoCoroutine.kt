/*
 * Saves a rendered picture to device storage, then sets the success flag and logs a CameraRoll
 * share event for the session and index. Any exception from saving or logging is caught and shown
 * as a generic error snackbar instead of propagating.
 */
package app.review

import analytics3.AnalyticsEvent
import analytics3.AnalyticsHelper
import analytics3.ShareDestination
import android.content.Context
import android.graphics.Picture
import androidx.compose.runtime.MutableState
import app.imaging.toBitmap
import app.media.ImageFormat
import app.storage.saveBitmapToUri
import app.storage.saveFileToUri

/**
 * TalmeRen mode saves the existing file at talmeRenPath; every other mode renders picture to a
 * JPEG named by the current time in milliseconds.
 */
suspend fun SavePhotoCoroutine(
    mode: PictureMode,
    viewModel: ShareSurveyResultsScreenState,
    appContext: Context,
    picture: Picture,
    fileName: String,
    eventLogger: AnalyticsHelper,
    sessionId: String,
    index: Int,
    successState: MutableState<Boolean>,
    errorState: MutableState<SnackbarState>
) {
    try {
        val uri = if (mode == PictureMode.TalmeRen) {
            // A missing path throws here, so it lands in the catch below and shows the same error
            // as a failed save.
            val talmeRenPath = viewModel.talmeRenPath?:throw IllegalArgumentException("Required value was null.")
            saveFileToUri(
                appContext = appContext,
                uriString = talmeRenPath
            )
        } else {
            val bitmap = picture.toBitmap()
            // Two saves get the same name only if they fall in the same millisecond.
            val name = System.currentTimeMillis().toString()

            saveBitmapToUri(
                appContext = appContext,
                bitmap = bitmap,
                format = ImageFormat.JPEG,
                fileName = name
            )
        }

        // Reached only when the save call returned without throwing.
        successState.value = true
        eventLogger.log(
            AnalyticsEvent(
                ShareDestination.CameraRoll,
                sessionId,
                index,
            )
        )
    } catch (exception: Exception) {
        val snackbarState =
            SnackbarState(
                "There was an error saving",
                type = SnackbarType.Error,
                display = true
            )
        // Replaces any earlier snackbar and leaves successState unchanged.
        errorState.value = snackbarState
    }
}
