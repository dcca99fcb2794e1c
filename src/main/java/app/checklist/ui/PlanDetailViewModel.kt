/*
 * Holds the plan detail screen's state and runs its item actions: each action writes through a
 * store, then shows a snackbar whose hide timer lives in snackbarJob. Top-level suspend functions
 * read and update _uiState and the job fields directly, so those stay public.
 */
package app.checklist.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.BitmapStore
import app.dispatch2.DataHolder
import app.repository.MultiTypeHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ye.CategoryList

class PlanDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: DataHolder,
    val storage: BitmapStore,
    val planRepository: MultiTypeHolder
) : ViewModel() {

    /**
     * Construction fails with IllegalArgumentException when the saved state has no planName.
     */
    private val planName: String = savedStateHandle["planName"]
        ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Starts with only the plan name; cards are CategoryList.EMPTY and the snackbar hidden.
     */
    @JvmField
    val _uiState = MutableStateFlow(
        PlanDetailScreenUiState(
            nameArg = planName,
            imageId = "",
            completedLabel = "",
            allCards = CategoryList.EMPTY,
            snackbar = Snackbar()
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Set by showSnackbarSuspend and nulled by JobCompletionHandler when the hide timer ends or is
     * cancelled.
     */
    var snackbarJob: Job? = null
    var dismissJob: Job? = null
    var loadJob: Job? = null

    // The road map's actions (RoadMapRoute): the load once (MultiCaseAction 0, through the first
    // commit's LaunchSuspendLambda), and an item's remove, tick and add by id.
    fun start() = MultiCaseAction(0, this)()
    fun removeItemById(id: Int) { viewModelScope.launch { removeItemSuspend(this@PlanDetailViewModel, id) } }
    fun markItemAsCompletedById(id: Int) { viewModelScope.launch { completePlanSuspend(this@PlanDetailViewModel, id) } }
    fun addItemById(id: Int) { viewModelScope.launch { addItemSuspend(this@PlanDetailViewModel, id) } }

    suspend fun updateItem(category: Int, isPlanned: Boolean, text: String) {
        repository.setPlanned(category, _uiState.value.nameArg, isPlanned)
        val snackbarToShow = Snackbar(text = text)
        // Launched apart so updateItem returns after the repository write, not after the
        // snackbar's display time.
        viewModelScope.launch {
            showSnackbarSuspend(this, this@PlanDetailViewModel, snackbarToShow)
        }
    }
}
