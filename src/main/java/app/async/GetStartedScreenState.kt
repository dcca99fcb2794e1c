/*
 * The screen's state; copy re-runs the constructor, so both enabled flags always follow
 * loadingUserCreation.
 */
package app.async

data class GetStartedScreenState(
    val loadingUserCreation: Boolean,
    val userCreated: Unit?,
    val errorMessage: String,
    val displayErrorMessage: Boolean,
) {
    val buttonEnabled: Boolean = !loadingUserCreation
    val inputEnabled: Boolean = !loadingUserCreation
}
