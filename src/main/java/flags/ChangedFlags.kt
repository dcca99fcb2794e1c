/*
 * Exposes the Compose runtime's internal updateChangedFlags through a public object; the file
 * suppression is what allows the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// The Compose runtime's changed-flag helper under the name the decompiled lambdas give it.
package flags

import androidx.compose.runtime.updateChangedFlags

object ChangedFlags {
    /** updateChangedFlags */
    fun update(flags: Int) = updateChangedFlags(flags)
}
