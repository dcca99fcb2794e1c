/*
 * Log-in options screen state, where notLoadingSso is fixed per instance as the inverse of
 * loadingSSO.
 */
package app.login

data class LogInOptionsScreenUiState(
    val successfulLogIn: Unit?,
    val loadingSSO: Boolean,
    val displayErrorMessage: Boolean,
    val errorMessage: String,
) {
    val notLoadingSso = !loadingSSO
}
