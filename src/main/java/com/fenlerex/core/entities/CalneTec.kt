package com.fenlerex.core.entities

/** Errors of the health-profile calls, named nested as CalneTec.UpdateException. */
object CalneTec {
    /** The health profile was not updated; [count] is what the caller passes (0). */
    class UpdateException(val count: Int) : Exception("The health profile could not be updated")
}
