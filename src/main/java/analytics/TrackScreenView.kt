package analytics

import androidx.compose.runtime.Composable

/** Reports the screen [name] once, to the provided analytics. */
@Composable
fun TrackScreenView(name: String) = TrackScreen(name)
