package app.disclaimer

/**
 * Screen state for entering a first name; the derived flags are computed once, when the state is
 * built.
 */
data class FirstNameScreenUiState(
    val name: String,
    val nameSaved: Unit?,
    val loading: Boolean,
    val errorMessage: String,
    val displayErrorMessage: Boolean,
    val talmeRenEnabled: Boolean,
) {

    val notLoading: Boolean = loading.not()

    /**
     * Continue needs 1 to 15 characters and no load in progress; for example, a 16-character name
     * blocks it.
     */
    val canContinue: Boolean = !loading && name.isNotEmpty() && name.length <= 15

    val inputEnabled: Boolean = loading.not()
}

/** The first-name screen's state as the onboarding's restart block names it. */
typealias FirstNameUiState = FirstNameScreenUiState
