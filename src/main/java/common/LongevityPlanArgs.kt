/*
 * Reads displayBack from saved state, accepting a Boolean or text; only "true" in any case gives
 * true, and an absent value gives false.
 */
package common

import androidx.lifecycle.SavedStateHandle

/** The create-plan route's argument (`create_longevity_plan_route/{displayBack}`). */
class LongevityPlanArgs(savedStateHandle: SavedStateHandle) {
    val displayBack: Boolean = savedStateHandle.get<Any?>("displayBack")?.toString().toBoolean()
}
