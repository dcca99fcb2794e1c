/*
 * Holds age-screen input; unparsable text such as "" or "abc" gives age -1, never valid.
 */
package app.ui.state

data class AgeScreenState(
    val showBackButton: Boolean,
    val ageText: String = "",
    val ageSaved: Unit? = null,
    val loading: Boolean = false,
) {

    val age: Int = ageText.toIntOrNull()?:-1

    val enableAnswer: Boolean = loading.not()

    // Accepted ages are 5 through 120.
    val ageValid: Boolean = age >= 5 && age < 121 && loading.not()

}
