package app.disclaimer

import model.CategoryNames

/**
 * A null readyToNavigate means navigation is not yet requested; a Unit value signals it.
 */
data class PromptNotificationsScreenUiState(
    val readyToNavigate: Unit?,
    val answers: CategoryNames,
)
