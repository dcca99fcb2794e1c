package locals

import androidx.compose.runtime.staticCompositionLocalOf
import controllers.SystemBarsController

/** The screen's system-bars controller (a fresh one where none is provided). */
val LocalSystemBarsController = staticCompositionLocalOf { SystemBarsController() }
