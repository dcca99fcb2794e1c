/*
 * Nests empty holder objects only so the exception is reached by its full path; UpdateException is
 * the only part that carries code.
 */
package com.fenlerex.core.entities

/**
 * Errors of the longevity plan's calls; callers name them nested, as
 * LongevityPlan.Category.Action.UpdateException.
 */
object LongevityPlan {
    object Category {
        object Action {
            /** Overriding message as String makes it non-null for callers. */
            class UpdateException(override val message: String) : Exception(message)
        }
    }
}
