/*
 * Runs one of four click actions picked by an integer type, casting its untyped owner, primary,
 * secondary and state slots to what that type needs. Type 0 calls a stored callback and records an
 * analytics event. Type 1 prepares a new MediaStore image entry and hands its Uri to a camera
 * launcher. Type 2 either opens the app's system settings or requests image read permission. Any
 * other value calls one of two callbacks based on the current UI state, then clears the view
 * model's dialog.
 */
package app.onboarding

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics3.AnalyticsEvent
import analytics3.AnalyticsHelper
import app.talmeren.TalmeRenViewModel
import app.talmeren.model.TalmeRenUiState
import app.logging.LoggerHolder
import app.media.ImageFormat
import kotlinx.coroutines.flow.update
import java.io.FileNotFoundException

/**
 * `ActionLambda` is a click action whose behavior is picked by [type]:
 * - 0: runs the click callback and tracks the action in analytics
 * - 1: creates a pending image entry in MediaStore and launches the camera with it
 * - 2: opens the app settings or asks for the storage read permission
 * - else: toggles face aging and clears the state's dialog
 */
class ActionLambda(
    val owner: Any?,
    val primary: Any?,
    val secondary: Any?,
    stateDelegate: MutableState<*>,
    val type: Int,
) : () -> Unit {
    /**
     * Kept as read-only State, but types 1 and 2 cast it back to MutableState so they can write
     * through it, so callers must pass a writable state of the type each branch expects.
     */
    val stateDelegate: State<*> = stateDelegate

    /**
     * Every branch casts its slots unchecked, so a slot of the wrong kind for the given type
     * throws ClassCastException at the cast.
     */
    override fun invoke() {
        when (type) {
            0 -> {
                val actionText = primary as String
                val pageName = secondary as String
                (stateDelegate.value as () -> Unit).invoke()
                val event = AnalyticsEvent(0, actionText, pageName)
                (owner as AnalyticsHelper).track(event)
            }

            1 -> {
                val takePhotoLauncher = secondary as ManagedActivityResultLauncher<Uri, Boolean>
                val temporalUri = stateDelegate as MutableState<Uri?>
                val context = owner as Context
                val resolver = context.contentResolver
                val fileType = ImageFormat.JPEG.extension
                // The display name is "image_" plus the current epoch milliseconds, and IS_PENDING
                // 1 marks the entry as unfinished while it is being set up.
                val contentValues =
                    ContentValues().apply {
                        put(
                            MediaStore.MediaColumns.DISPLAY_NAME,
                            "image_${System.currentTimeMillis()}",
                        )
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/$fileType")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Death Clock Photos")
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                // Inserts into the primary external volume's image collection. A null resolver or
                // a null insert result ends in IllegalArgumentException, and the camera is not
                // launched.
                val collectionUri = MediaStore.Images.Media.getContentUri("external_primary")
                if (resolver != null) {
                    resolver.insert(collectionUri, contentValues)?.also { uri ->
                        // Open stream and initialize
                        try {
                            // Opening and closing an output stream touches the new entry before
                            // the camera writes to it; a FileNotFoundException is only logged, and
                            // setup continues.
                            resolver.openOutputStream(uri)?.apply {
                                flush()
                                close()
                            }
                        } catch (e: FileNotFoundException) {
                            LoggerHolder.logger.error(e)
                        }
                        // Update initialization flag to done
                        contentValues.clear()
                        // The values were cleared first so that the update changes only IS_PENDING
                        // to 0 and leaves the name, type and path as inserted.
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        // Update uri
                        resolver.update(uri, contentValues, null, null)
                        // Let the camera write the photo into the new entry
                        takePhotoLauncher.launch(uri)
                        // Save the Uri of the photo being taken
                        temporalUri.value = uri
                    } ?: throw IllegalArgumentException()
                } else {
                    throw IllegalArgumentException()
                }
            }

            2 -> {
                val requestPermission = primary as ManagedActivityResultLauncher<String, Boolean>
                val showRationale = secondary as MutableState<Boolean>
                val permissionDenied = stateDelegate as MutableState<Boolean>
                // The rationale is hidden before either route is taken.
                showRationale.value = false
                // If the permission is already marked denied, this opens the system settings page
                // for this package instead of asking again.
                if (permissionDenied.value) {
                    val context = owner as Context
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null),
                        ),
                    )
                } else {
                    // Permission to access photos
                    requestPermission.launch(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // API 33 (TIRAMISU) and later request READ_MEDIA_IMAGES; older
                            // versions request READ_EXTERNAL_STORAGE.
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                    )
                }
            }

            else -> {
                val onTalmeRenEnabled = owner as () -> Unit
                val onTalmeRenDisabled = primary as () -> Unit
                val viewModel = secondary as TalmeRenViewModel
                // The callback is picked by isTalmeRenEnabled in the current state value: true
                // calls the owner callback, false calls the primary one.
                if ((stateDelegate.value as TalmeRenUiState).isTalmeRenEnabled) {
                    onTalmeRenEnabled()
                } else {
                    onTalmeRenDisabled()
                }
                // The dialog is cleared after either callback; update applies the copy atomically
                // to the latest state.
                viewModel.mutableUiState.update { it.copy(dialog = null) }
            }
        }
    }
}
