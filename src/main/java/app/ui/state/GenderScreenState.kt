/*
 * Holds gender options, the current selection, a save signal and answer enabling.
 */
package app.ui.state

import profile.Gender
import kotlin.collections.List as b_2

data class GenderScreenState(
    val genders: b_2<Gender>,
    val genderSelected: Gender?,
    val genderSaved: Unit?,
    val enableAnswer: Boolean,
)
