/*
 * Composable wrapper that hands its captured options, enabled flag, click callbacks, modifier and
 * settings unchanged to HealthProfileNavigation.OptionsSheet. A caller can gather the sheet's
 * arguments once and draw the sheet later just by invoking the object.
 */
package app.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.documents.HealthProfileNavigation
import app.settings.AppSettings
import kotlinx.collections.immutable.ImmutableList

class ShareOptionsContent(
    private val options: ImmutableList<*>,
    private val isEnabled: Boolean,
    private val onCloseClick: (Any?) -> Unit,
    private val onBestOptionClick: (Any?) -> Unit,
    private val onSubmitClick: (Any?, Any?) -> Unit,
    private val modifier: Modifier,
    private val settings: AppSettings,
) {
    @Composable
    operator fun invoke() {
        HealthProfileNavigation.OptionsSheet(
            options,
            isEnabled,
            onCloseClick,
            onBestOptionClick,
            onSubmitClick,
            modifier,
            settings
        )
    }
}
