/*
 * Keeps the screen state in a MutableStateFlow that starts at its defaults. At creation it
 * launches InitCoroutine in viewModelScope with the stores, the helper and itself, so that work
 * ends when the view model is cleared.
 */
package app.belbenia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remoteconfig.RemoteConfigHelper
import app.repository.MultiTypeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BelbeNiaViewModel(
    dataStore: MultiTypeHolder,
    remoteConfig: MultiTypeHolder,
    remoteConfigHelper: RemoteConfigHelper
) : ViewModel() {

    val uiState = MutableStateFlow(BelbeNiaScreenUiState())

    init {
        viewModelScope.launch(block = InitCoroutine(dataStore, this, remoteConfig, remoteConfigHelper, null))
    }
}
