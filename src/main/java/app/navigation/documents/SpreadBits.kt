@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.documents

import androidx.compose.runtime.updateChangedFlags

/** The Compose runtime's updateChangedFlags, under the name the restart blocks import from here. */
fun spreadBits(flags: Int) = updateChangedFlags(flags)
