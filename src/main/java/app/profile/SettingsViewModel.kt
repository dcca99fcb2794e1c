/*
 * Reads the arguments from saved state and exposes showBackButton as a read-only flow. Nothing
 * shown here ever changes that flow.
 */
package app.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.longevity.ui.ScreenArgs
import app.ui.state.FlagHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val event = ScreenArgs(
        context = savedStateHandle
    )

    private val uiState = MutableStateFlow(
        FlagHolder(
            value = event.showBackButton
        )
    )
    val uiStateFlow: StateFlow<FlagHolder> = uiState.asStateFlow()
}
