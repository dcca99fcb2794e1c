/*
 * Acts as a composable restart function: when invoked with a composer, it casts the stored uiState
 * to the type its variant expects and calls that screen with every captured argument. The third
 * through sixth callbacks are positional, so what each one means depends on the variant.
 */
package app.longevity

import android.content.Context
import app.callbacks.ScreenCallbacks
import app.planscreen.LongevityPlanScreen
import app.section.SectionScreenUiState
import app.sectionscreen.SectionScreen
import kotlinx.coroutines.CoroutineScope

// Restarts one of two screen composables with the arguments it captured; variant picks the screen.
class ScreenContentLambda2(
    val uiState: Any,
    val onBackClick: () -> Unit,
    val onPrimaryActionClick: () -> Unit,
    val thirdAction: () -> Unit,
    val fourthAction: () -> Unit,
    val fifthAction: () -> Unit,
    val sixthAction: () -> Unit,
    val modifier: m0.l,
    val context: Context,
    val analytics: ScreenCallbacks,
    val scope: CoroutineScope,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
    val variant: Int,
) : (Z.l, Int) -> Unit {

    /**
     * changedFlags is never read; the stored changed value is ORed with 1 and passed through
     * i7.d_2.q, changed1 goes through i7.d_2.q as it is, and defaults is passed unchanged.
     */
    override fun invoke(composer: Z.l, changedFlags: Int) {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if variant 0 was paired with a state of
                // another type.
                val screenState = uiState as LongevityPlanScreenUiState
                // In variant 0 the callbacks after primary are launch, unlock,
                // start-from-beginning and skip; there is no secondary action.
                val onLaunched = thirdAction
                val onContentUnlocked = fourthAction
                val onStartFromBeginningClick = fifthAction
                val onSkipClick = sixthAction
                LongevityPlanScreen(
                    screenState,
                    onBackClick,
                    onPrimaryActionClick,
                    onLaunched,
                    onContentUnlocked,
                    onStartFromBeginningClick,
                    onSkipClick,
                    modifier,
                    context,
                    analytics,
                    scope,
                    composer,
                    i7.d_2.q(changed or 1),
                    i7.d_2.q(changed1),
                    defaults,
                )
            }
            else -> {
                // Every variant other than 0 comes here; the third callback becomes the secondary
                // action and the rest move one place later, with no skip callback.
                val screenState = uiState as SectionScreenUiState
                val onSecondaryActionClick = thirdAction
                val onLaunched = fourthAction
                val onContentUnlocked = fifthAction
                val onStartFromBeginningClick = sixthAction
                SectionScreen(
                    screenState,
                    onBackClick,
                    onPrimaryActionClick,
                    onSecondaryActionClick,
                    onLaunched,
                    onContentUnlocked,
                    onStartFromBeginningClick,
                    modifier,
                    context,
                    analytics,
                    scope,
                    composer,
                    i7.d_2.q(changed or 1),
                    i7.d_2.q(changed1),
                    defaults,
                )
            }
        }
    }
}
