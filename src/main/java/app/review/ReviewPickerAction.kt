/*
 * Packs two click handlers into one no-argument function object. Each constructor stores a kind
 * and reuses the same untyped fields for different captured values, and invoke casts them back by
 * kind. The review branch logs an analytics event, then either calls the callback or stores the id
 * in shared state. The picker branch either opens a document picker or checks the permission
 * rationale before requesting storage access.
 */
package app.review

import android.app.Activity
import analytics3.AnalyticsEvent
import analytics3.AnalyticsHelper
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat

// kind 0 handles a review option click; kind 1 opens the document picker or asks for storage permission.
@Suppress("UNCHECKED_CAST")
class ReviewPickerAction : Function0<Unit> {
    /**
     * Set only by the constructors, so each field's runtime type depends on which constructor ran,
     * and invoke relies on it for its casts.
     */
    val kind: Int
    val encoderManager: Any?
    val ingredientStable: Any
    val actionType: Boolean
    val vegetarianNoStable: Any
    val selectedService: MutableState<Any?>

    constructor(
        encoderManager: AnalyticsHelper,
        ingredientStable: ReviewOption,
        actionType: Boolean,
        vegetarianNoStable: Function1<Int, Unit>,
        selectedService: MutableState<Int?>
    ) {
        kind = 0
        this.encoderManager = encoderManager
        this.ingredientStable = ingredientStable
        this.actionType = actionType
        this.vegetarianNoStable = vegetarianNoStable
        // The unchecked cast lets an Int? state and a Boolean state share one field; each branch
        // of invoke writes back only the matching type.
        this.selectedService = selectedService as MutableState<Any?>
    }

    constructor(
        actionType: Boolean,
        activity: Activity?,
        searchFileLauncher: ActivityResultLauncher<Array<String>>,
        requestPermissionLauncher: ActivityResultLauncher<String>,
        showRationale: MutableState<Boolean>
    ) {
        kind = 1
        this.actionType = actionType
        this.encoderManager = activity
        this.ingredientStable = searchFileLauncher
        this.vegetarianNoStable = requestPermissionLauncher
        this.selectedService = showRationale as MutableState<Any?>
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // These casts hold only because the kind 0 constructor stored exactly these types.
                val option = ingredientStable as ReviewOption
                val onBestOptionClick = vegetarianNoStable as Function1<Int, Unit>
                val id = option.id
                (encoderManager as AnalyticsHelper).logEvent(AnalyticsEvent(option.name, id))
                // A true actionType sends the id to the callback; otherwise option id 3 becomes
                // the state value 3.
                if (actionType) onBestOptionClick(id) else selectedService.value = id
            }
            else -> {
                val searchFileLauncher = ingredientStable as ActivityResultLauncher<Array<String>>
                val requestPermissionLauncher = vegetarianNoStable as ActivityResultLauncher<String>
                if (actionType) {
                    val activity = encoderManager as Activity?
                    if (activity != null) {
                        // The rationale flag is stored first, and the permission request runs only
                        // when it is false.
                        selectedService.value = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")
                        if (!(selectedService.value as Boolean)) {
                            requestPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
                        }
                    }
                } else {
                    // A false actionType skips permissions and opens the picker, filtered to PDF
                    // and any image type.
                    searchFileLauncher.launch(arrayOf("application/pdf", "image/*"))
                }
            }
        }
    }
}
