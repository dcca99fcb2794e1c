package com.fenlerex.core.entities

/**
 * Errors of the invitation calls; callers name them nested, as Invitation.UpdateConversionStatusException.
 */
object Invitation {
    /**
     * Overriding message as String makes it non-null for callers.
     */
    class UpdateConversionStatusException(
        override val message: String
    ) : Exception(message)
}
