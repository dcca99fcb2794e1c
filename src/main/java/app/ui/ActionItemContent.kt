/*
 * Holds every argument of one SettingsToggleItem call and replays that call each time it is
 * invoked with a Composer. The first twelve fields go through unchanged, followed by the composer.
 * Padding and spacing are passed through updateChangedFlags, and elevation is passed as is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import app.dispatch2.SettingsToggleItem

/**
 * Composable lambda holding the arguments for SettingsToggleItem so they can be passed as one object.
 */
class ActionItemContent(
    val name: String,
    val label: String,
    val description: String,
    val enabled: Boolean,
    val checked: Boolean,
    val icon: Modifier,
    val iconTint: PaddingValues,
    val onAction: Arrangement.Horizontal,
    val shape: Density,
    val visible: Boolean,
    val onClick: () -> Unit,
    val actions: Function3<Any?, Composer, Int, Unit>,
    val padding: Int,
    val spacing: Int,
    val elevation: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // padding is ORed with 1 before updateChangedFlags, so bit 0 is always set. For example, a
        // padding of 6 becomes 7, and a padding of 7 stays 7. The changed value given to invoke is
        // not passed on.
        SettingsToggleItem(
            this.name,
            this.label,
            this.description,
            this.enabled,
            this.checked,
            this.icon,
            this.iconTint,
            this.onAction,
            this.shape,
            this.visible,
            this.onClick,
            this.actions,
            composer,
            updateChangedFlags(this.padding or 1),
            updateChangedFlags(this.spacing),
            this.elevation,
        )
    }
}
