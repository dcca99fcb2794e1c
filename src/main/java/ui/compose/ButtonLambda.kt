/*
 * Stores every argument of a DocumentViewNavigation.NavigationButton call and repeats that call
 * each time it is invoked with a Composer.
 */
package ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.documents.DocumentViewNavigation
import app.navigation.documents.updateChangedFlags

private class ButtonLambda(
    private val name: String,
    private val fontSize: Int?,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val isVisible: Boolean,
    private val content: Function3<RowScope, Composer, Int, Unit>,
    private val scopeUpdate: Int,
    private val `$changed`: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, i: Int) {
        // The lowest bit of scopeUpdate is set before it goes through updateChangedFlags.
        val paramBits: Int = updateChangedFlags(this.scopeUpdate or 1)
        // The composer is passed as layoutInspectorInfo and the computed bits as nullOrBits, while
        // the stored `$changed` goes through as it was given.
        DocumentViewNavigation.NavigationButton(
            name = name,
            fontSize = fontSize,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            isVisible = isVisible,
            content = content,
            layoutInspectorInfo = composer,
            nullOrBits = paramBits,
            `$changed` = `$changed`
        )
    }
}
