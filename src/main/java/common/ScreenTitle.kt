package common

import analytics.TrackScreen
import androidx.compose.runtime.Composable

/** The screen's name, reported once as its page load (analytics.TrackScreen). */
@Composable
fun ScreenTitle(title: String) = TrackScreen(title)
