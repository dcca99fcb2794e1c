/*
 * Hides the notification prompt, waits for the permission request, then marks the prompt as
 * answered.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

suspend fun (MainViewModel).requestPermission() {
    uiState.update { it.copy( displayNotificationsPermission = false) }
    notificationsHelper.requestPermission()
    uiState.update { it.copy( pushNotificationsPromptAnswered = true ) }
}
