/*
 * Holds the create-options screen state; SSO stays enabled unless it is loading.
 */
package account

data class CreateOptionsScreenUiState(
    val accountCreated: Unit?,
    val loadingSSO: Boolean,
    val displayErrorMessage: Boolean,
    val errorMessage: String,
) {
    val ssoEnabled: Boolean = !loadingSSO
}
