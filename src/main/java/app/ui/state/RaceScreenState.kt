/*
 * Holds race options, the current selection, a navigation signal and answer enabling.
 */
package app.ui.state

import profile.Race
import kotlin.collections.List as b_2

data class RaceScreenState(
    val races: b_2<Race>,
    val raceSelected: Race?,
    val readyToNavigate: Unit?,
    val enableAnswer: Boolean,
)
