package app.state

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/** The app's state as the activity's content builds it: its navigation, scope and window size. */
class AppState(val navController: NavHostController, val coroutineScope: CoroutineScope, val windowSizeClass: WindowSizeClass)
