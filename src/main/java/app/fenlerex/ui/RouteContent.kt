package app.fenlerex.ui

import Z.call
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.fenlerex.NavigationCallback
import components.TopBarConfig
import topbar.TopBars

/**
 * The share-survey-results route's content (kind 0): the screen's frame, back ([onCancel]) and
 * done ([onDone]); the share sheet itself (app/review) is not in the build yet.
 */
class RouteContent(private val onDone: NavigationCallback, private val onCancel: NavigationCallback, private val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = composer.call {
        Column(Modifier.fillMaxSize()) {
            TopBars.TopBar(TopBarConfig("Share your results", null, null, null, false, 0), onCancel, null, null, currentComposer, 0, 0)
            AppThemeTokens.IconLabelButton("Done", null, AppThemeTokens.colors.textColor.value.toLong(), onDone, Modifier.fillMaxWidth().padding(20.dp), currentComposer, 0, 0)
        }
    }
}
