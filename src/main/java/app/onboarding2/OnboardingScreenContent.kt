/*
 * One callable object can replace the recompose lambda of eight different screens. Each public
 * constructor packs its screen's arguments into the same generic slots (state, handler, extra and
 * two callbacks) and fixes variant. Later, invoke branches on variant, casts the slots back and
 * calls that screen's composable with the composer it was given. Packing and unpacking live in
 * separate places, so a slot's meaning depends on the variant, and a variant's constructor and its
 * branch must always be edited together.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.onboarding2

import android.content.Context
import app.auth.google.CredentialProvider
import app.disclaimer.FirstNameUiState
import app.disclaimer.PromptNotificationsScreenUiState
import app.disclaimer.ZoomOptInScreenUiState
import app.navigation.documents.AgeScreen
import app.navigation.documents.DocumentViewNavigation
import app.navigation.login.ZoomOptInContent
import app.player2.PlayerUtils
import app.navigation.onboarding.CreateAccountNavigation
import app.ui.components.TopBars
import app.ui.state.AgeScreenState
import app.video.VideoUiState
import app.disclaimer.PromptNotificationsScreens as k_2

// Recomposition callback shared by several onboarding screens; [variant] selects the screen that is called again.
class OnboardingScreenContent private constructor(
    @JvmField val variant: Int,
    @JvmField val state: Any?,
    @JvmField val modifier: m0.l,
    @JvmField val handler: Any?,
    @JvmField val extra: Any?,
    @JvmField val primaryCallback: Function<*>,
    @JvmField val secondaryCallback: Any?,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int
) : (Z.l, Int) -> Unit {

    /**
     * Variant 1: context goes to handler and lifecycleOwner to extra, where branch 1 reads them
     * back as Context and LifecycleOwner.
     */
    constructor(
        uiState: VideoUiState,
        modifier: m0.l,
        context: Context,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        changed: Int,
        defaultFlags: Int
    ) : this(1, uiState, modifier, context, lifecycleOwner, onPrimaryAction, onSecondaryAction, changed, defaultFlags)

    /**
     * This is the only constructor that takes the variant from the caller, so it is the only way
     * to build variants 0 and 4; onChange lands in handler and onComplete in extra. A value
     * outside 0 to 6 reaches the final branch, whose casts expect the variant 7 slot layout.
     */
    constructor(
        state: Any,
        onChange: Function1<*, *>,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onComplete: () -> Unit,
        modifier: m0.l,
        changed: Int,
        defaultFlags: Int,
        variant: Int
    ) : this(variant, state, modifier, onChange, onComplete, onPrimaryAction, onSecondaryAction, changed, defaultFlags)

    /**
     * Variant 2: scope fills the state slot, service and options fill handler and extra, and the
     * two lambdas take the callback slots.
     */
    constructor(
        onAccountCreated: () -> Unit,
        onCreateWithPhoneClick: () -> Unit,
        modifier: m0.l,
        scope: Ae.G_2,
        service: z6.c_2,
        options: X6.g_2,
        changed: Int,
        defaultFlags: Int
    ) : this(2, scope, modifier, service, options, onAccountCreated, onCreateWithPhoneClick, changed, defaultFlags)

    /**
     * Variant 3 stores the title composable as state; colors goes to extra and insets to
     * secondaryCallback, the reverse of their argument order, and branch 3 reads them back that
     * way.
     */
    constructor(
        title: (Z.l, Int) -> Unit,
        modifier: m0.l,
        leadingContent: (Z.l, Int) -> Unit,
        trailingContent: Function3<*, *, *, *>,
        insets: E.m0_2,
        colors: W.O1_2,
        changed: Int,
        defaultFlags: Int
    ) : this(3, title, modifier, leadingContent, colors, trailingContent, insets, changed, defaultFlags)

    /**
     * Variant 5 stores onNameChange in handler, onNameSaved in extra, onBackClick in
     * primaryCallback and onActionClick in secondaryCallback; branch 5 reads primary, handler,
     * secondary, extra, which restores this argument order.
     */
    constructor(
        uiState: FirstNameUiState,
        onBackClick: () -> Unit,
        onNameChange: Function1<*, *>,
        onActionClick: () -> Unit,
        onNameSaved: () -> Unit,
        modifier: m0.l,
        changed: Int,
        defaultFlags: Int
    ) : this(5, uiState, modifier, onNameChange, onNameSaved, onBackClick, onActionClick, changed, defaultFlags)

    /**
     * Variant 6: onNoClick goes to handler, onYesClick to extra, onBackClick to primaryCallback
     * and onReadyToNavigate to secondaryCallback.
     */
    constructor(
        uiState: PromptNotificationsScreenUiState,
        onBackClick: () -> Unit,
        onReadyToNavigate: () -> Unit,
        onYesClick: () -> Unit,
        onNoClick: () -> Unit,
        modifier: m0.l,
        changed: Int,
        defaultFlags: Int
    ) : this(6, uiState, modifier, onNoClick, onYesClick, onBackClick, onReadyToNavigate, changed, defaultFlags)

    /**
     * Variant 7: options is kept in extra and passed after modifier in the final branch.
     */
    constructor(
        uiState: ZoomOptInScreenUiState,
        onAnswerClick: Function1<*, *>,
        onReadyToNavigate: () -> Unit,
        onLaunched: () -> Unit,
        modifier: m0.l,
        options: u8.b_2,
        changed: Int,
        defaultFlags: Int
    ) : this(7, uiState, modifier, onAnswerClick, options, onReadyToNavigate, onLaunched, changed, defaultFlags)

    /**
     * The casts are unchecked at construction, so a slot holding an object of the wrong class
     * throws ClassCastException only when its branch runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Z.l, flags: Int) {
        // Every branch forwards the stored modifier and the given composer, passes changed with
        // its lowest bit set, and passes defaultFlags unchanged.
        when (variant) {
            // Arguments follow the variant-taking constructor's order: onChange, onPrimaryAction,
            // onSecondaryAction, onComplete.
            0 -> CreateAccountNavigation(
                state as SplashScreenUiState,
                handler as (Any?) -> Unit,
                primaryCallback as () -> Unit,
                secondaryCallback as () -> Unit,
                extra as () -> Unit,
                modifier,
                composer,
                i7.d_2.q(changed or 1), defaultFlags
            )
            1 -> PlayerUtils.PlayerScreen(
                state as VideoUiState,
                modifier,
                handler as Context,
                extra as androidx.lifecycle.LifecycleOwner,
                primaryCallback as () -> Unit,
                secondaryCallback as () -> Unit,
                composer,
                i7.d_2.q(changed or 1), defaultFlags
            )
            // The lambdas come first here, matching the variant 2 constructor rather than the slot
            // order.
            2 -> CredentialProvider.CreateAccountScreen(
                primaryCallback as () -> Unit,
                secondaryCallback as () -> Unit,
                modifier,
                state as Ae.G_2,
                handler as z6.c_2,
                extra as X6.g_2,
                composer,
                i7.d_2.q(changed or 1), defaultFlags
            )
            3 -> TopBars.TopBar(
                state as (Z.l, Int) -> Unit,
                modifier,
                handler as (Z.l, Int) -> Unit,
                primaryCallback as Function3<Any?, Any?, Any?, Unit>,
                secondaryCallback as E.m0_2,
                extra as W.O1_2,
                composer,
                i7.d_2.q(changed or 1), defaultFlags
            )
            // Variant 4 shares the slot layout of variant 0 but expects an AgeScreenState in
            // state.
            4 -> AgeScreen.AgeScreen(
                state as AgeScreenState,
                handler as (Any?) -> Unit,
                primaryCallback as () -> Unit,
                secondaryCallback as () -> Unit,
                extra as () -> Unit,
                modifier,
                composer,
                i7.d_2.q(changed or 1), defaultFlags
            )
            5 -> DocumentViewNavigation.FirstNameScreen(
                state as FirstNameUiState,
                primaryCallback as () -> Unit,
                handler as (Any?) -> Unit,
                secondaryCallback as () -> Unit,
                extra as () -> Unit,
                modifier,
                composer,
                i7.d_2.q(changed or 1), defaultFlags
            )
            // k_2 is the import alias for PromptNotificationsScreens; the arguments come back out
            // as back, ready, yes, no.
            6 -> k_2.b(
                state as PromptNotificationsScreenUiState,
                primaryCallback as () -> Unit,
                secondaryCallback as () -> Unit,
                extra as () -> Unit,
                handler as () -> Unit,
                modifier,
                composer,
                i7.d_2.q(changed or 1), defaultFlags
            )
            else -> ZoomOptInContent.ZoomOptInScreen(
                state as ZoomOptInScreenUiState,
                handler as (Any?) -> Unit,
                primaryCallback as () -> Unit,
                secondaryCallback as () -> Unit,
                modifier,
                extra as u8.b_2,
                composer,
                i7.d_2.q(changed or 1), defaultFlags
            )
        }
    }
}
