/*
 * Restart callbacks that let Compose re-run two chat composables with their captured arguments;
 * the file-level suppression allows the call to updateChangedFlags, which the runtime doesn't make
 * public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.fenlerex.ui.AppThemeTokens

/** Recomposes AppThemeTokens.Dot. */
class DotRecomposer(private val alpha: Float, private val modifier: Modifier?, private val changed: Int, private val defaults: Int) :
    (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the force bit, so the restarted call recomposes even when its arguments
     * are unchanged; the Int that Compose passes is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppThemeTokens.Dot(alpha, modifier, composer, updateChangedFlags(changed or 1), defaults)
}

/** Recomposes AppThemeTokens.ChatEmptyState. */
class EmptyStateRecomposer(private val isLoading: Boolean, private val modifier: Modifier?, private val changed: Int, private val defaults: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AppThemeTokens.ChatEmptyState(isLoading, modifier, composer, updateChangedFlags(changed or 1), defaults)
}
