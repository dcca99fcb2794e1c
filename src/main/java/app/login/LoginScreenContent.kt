/*
 * Packs the arguments of one of three screen composables into a single (Composer, Int) -> Unit
 * object that can call that screen again. Each public constructor records a variant number and
 * stores its arguments in shared, loosely typed slots. invoke reads the variant and casts the
 * slots back in the order that screen expects. The slot mapping differs for each screen, so a
 * change to one constructor needs the matching change in invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.country.Country
import app.dispatch2.LogInOptionsScreen
import evaluation.EvaluationReportScreenUiState
import evaluationscreen.EvaluationReportScreen
import phonelogin.LogInScreen
import screens.ScreenCallbacks

/**
 * Restart block shared by three screens; [variant] selects which screen is recomposed
 * with the captured arguments.
 */
class LoginScreenContent private constructor(
    private val variant: Int,
    private val uiState: Any,
    private val onBackClick: () -> Unit,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val callback: Function<Unit>,
    private val extra: Any,
    private val modifier: Modifier,
    private val trailingArgument: Any,
    private val changedFlags: Int,
    private val defaultFlags: Int,
): (Composer, Int) -> Unit {
    /**
     * Variant 0 stores the Google click in firstAction, the phone click in secondAction,
     * onSuccessfulLogIn in callback, onLaunched in extra and screenCallbacks in trailingArgument.
     */
    constructor(
        uiState: LogInOptionsScreenUiState,
        onBackClick: () -> Unit,
        onLogInWithGoogleClick: () -> Unit,
        onLogInWithPhoneClick: () -> Unit,
        onSuccessfulLogIn: () -> Unit,
        onLaunched: () -> Unit,
        modifier: Modifier,
        screenCallbacks: ScreenCallbacks,
        changed: Int,
        default: Int,
    ) : this(
        0, uiState, onBackClick, onLogInWithGoogleClick,
        onLogInWithPhoneClick, onSuccessfulLogIn, onLaunched, modifier,
        screenCallbacks, changed, default
    )

    /**
     * Variant 1 uses a different order. onContinueClick goes to firstAction, onCreateAccountClick
     * to secondAction, the phone and country handlers to callback and extra, and onLogInSuccessful
     * to trailingArgument.
     */
    constructor(
        uiState: LogInScreenUiState,
        onBackClick: () -> Unit,
        onPhoneNumberChange: (String) -> Unit,
        onCountryItemClick: (Country) -> Unit,
        onContinueClick: () -> Unit,
        onLogInSuccessful: (String) -> Unit,
        onCreateAccountClick: () -> Unit,
        modifier: Modifier,
        changed: Int,
        default: Int,
    ) : this(
        1, uiState, onBackClick, onContinueClick,
        onCreateAccountClick, onPhoneNumberChange, onCountryItemClick, modifier,
        onLogInSuccessful, changed, default
    )

    /**
     * Variant 2 stores onLaunched in callback and the Context in extra.
     */
    constructor(
        uiState: EvaluationReportScreenUiState,
        onBackClick: () -> Unit,
        onPrimaryActionClick: () -> Unit,
        onSecondaryActionClick: () -> Unit,
        onLaunched: () -> Unit,
        modifier: Modifier,
        context: Context,
        screenCallbacks: ScreenCallbacks,
        changed: Int,
        default: Int,
    ) : this(
        2, uiState, onBackClick, onPrimaryActionClick,
        onSecondaryActionClick, onLaunched, context, modifier,
        screenCallbacks, changed, default
    )

    /**
     * The casts hold only because the primary constructor is private. Every instance therefore
     * comes from one of the three constructors above, each with matching slot types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer, changed: Int
    ) {
        // The changed argument passed to invoke is ignored. Each call instead sends the captured
        // changedFlags with bit 0 set, run through updateChangedFlags, together with the captured
        // defaultFlags. Any variant other than 0 or 1 goes to EvaluationReportScreen.
        when (variant) {
            0 -> LogInOptionsScreen(
                uiState as LogInOptionsScreenUiState,
                onBackClick,
                firstAction,
                secondAction,
                callback as () -> Unit,
                extra as () -> Unit,
                modifier,
                trailingArgument as ScreenCallbacks,
                composer,
                updateChangedFlags(changedFlags or 0x1),
                defaultFlags
            )
            // Slots are read back out of their stored order here: callback and extra come before
            // firstAction, which matches the parameter order of LogInScreen.
            1 -> LogInScreen(
                uiState as LogInScreenUiState,
                onBackClick,
                callback as (String) -> Unit,
                extra as (Country) -> Unit,
                firstAction,
                trailingArgument as (String) -> Unit,
                secondAction,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 0x1),
                defaultFlags
            )
            else -> EvaluationReportScreen(
                uiState as EvaluationReportScreenUiState,
                onBackClick,
                firstAction,
                secondAction,
                callback as () -> Unit,
                modifier,
                extra as Context,
                trailingArgument as ScreenCallbacks,
                composer,
                updateChangedFlags(changedFlags or 0x1),
                defaultFlags
            )
        }
    }
}
