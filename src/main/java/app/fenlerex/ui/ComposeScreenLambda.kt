/*
 * Renders one screen for a navigation destination, picking the branch from the constructor's kind
 * value and handing every screen the same primaryAction and secondaryAction callbacks. Most
 * branches follow one path: look up the ViewModelStoreOwner from the composition, obtain a typed
 * view model, collect its state flow, remember method references bound to that view model, and
 * pass the state plus callbacks to a screen composable. The notification-permission branch instead
 * builds its card inline: a column node, an icon, styled text and two buttons. Kinds 2, 3 and 10
 * call a screen with just the two callbacks. Every start of a replaceable group or node is matched
 * by an end in the same branch, and that balance must survive any edit.
 */
package app.fenlerex.ui

import account.CreateUserUiState
import account.EmailViewModel
import app.checklist.ui.MultiCaseAction
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import animation.SkippableContent
import app.longevity.ScreenActionReference
import com.fenlerex.LayoutModifiers
import components.OnboardingScreens
import components.TextComponents
import core.Unit
import dimens.Dimens
import app.documents.DocumentViewScreenUiState
import app.documents2.DocumentViewModel
import evaluation.EvaluationActionFunction
import extras.CreationExtras
import extras.EmptyCreationExtras
import flows.FlowState
import functions.Callback2
import functions.Function1
import functions.Function2
import functions.Function3
import helpers.NodeHelpers
import iconsets.Icon
import icons.IconSupport
import lambdas.ComposableLambda
import layout.ColumnDefaults
import layout.ColumnMeasurePolicy
import lists.ListHelpers
import measure.MeasurePolicy
import modifiers.Alignment
import modifiers.Alignment2
import modifiers.HorizontalAlignment
import modifiers.Modifier
import node.ComposeUiNode
import node.ComposeUiNodeSetter
import node.KeyHashSetter
import app.profile.DisclaimerViewModel
import app.profile.ProfileViewModel
import onboarding.RaceViewModel
import app.profile.SettingsViewModel
import app.ui.state.AgeScreenState
import app.ui.state.FlagHolder
import app.ui.state.GenderScreenState
import app.ui.state.RaceScreenState
import onboardingui.AgeScreens
import onboardingui.GenderScreen
import app.navigation.documents.HealthProfileNavigation
import owners.LocalViewModelStoreOwner
import references.UnaryActionRef
import runtime.Applier
import runtime.CacheEntry
import runtime.ColumnScopeInstance
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.CompositionContext
import runtime.EmptyMarker
import runtime.UpdateTypes
import app.longevity.ui.ComposeSheet
import app.longevity.ui.PromptNotificationsNavigation
import screens.RaceActionFunction
import shapes.Shapes
import app.review.ResultComponents
import app.review.ReviewViewModel
import app.review.ShareSurveyResultsScreenState
import sharing.ViewModelCallback
import start.StartScreens
import status.StatusState
import status.StatusViewModel
import statusui.StatusScreens
import style.TextStyleDefaults
import text.AnnotatedString
import text.AnnotatedStringBuilder
import text.SpanStyle
import updaters.ComposeUiNodeUpdater
import viewmodels.EvaluationReportNavigation

// Composable destination content; [kind] selects which screen is shown.
class ComposeScreenLambda(
    val primaryAction: Callback2,
    val secondaryAction: Callback2,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Draws the screen for the fixed kind and returns Unit.INSTANCE. A branch ends early only by
     * throwing: when no ViewModelStoreOwner is in scope, or when a cast of the composer, view
     * model or state value fails. primaryAction and secondaryAction are never called here; they
     * are passed on, directly or wrapped, to the chosen screen.
     */
    override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int,
    ): Unit {
        // kind is a constructor value, so one instance takes the same branch on every
        // recomposition. Values 0 to 10 each have their own branch. Any other value, such as 11 or
        // -1, falls into the else branch and shows the race screen.
        when (kind) {
            // Share-results screen backed by ReviewViewModel. Six remembered method references
            // follow, each in its own keyed group, and are passed to ResultComponents.ShareScreen
            // together with the collected state.
            0 -> {
                // The group and remember calls below are made on ComposerImpl. A Composer of any
                // other class makes this cast throw ClassCastException.
                val composer2 = p2 as ComposerImpl
                // Opens the outer of two nested groups around the view model lookup. The second
                // endReplaceableGroup after the lookup closes it, and both must stay paired with
                // their starts.
                composer2.startReplaceableGroup(1890788296)
                // The owner comes from the LocalViewModelStoreOwner composition local. It is null
                // when nothing above this point in the tree provides one.
                val localViewModelStoreOwner: ViewModelStoreOwner? = LocalViewModelStoreOwner.current(composer2, 0)
                if (localViewModelStoreOwner == null) {
                    // Without an owner no view model can be obtained, so composition stops here
                    // with an IllegalStateException instead of going on with a null store.
                    throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                    )
                }
                // The factory is derived from the owner found above and is passed, with the extras
                // chosen next, into the typed lookup.
                val viewModelFactory = ComposeSheet.viewModelFactory(localViewModelStoreOwner, composer2)
                composer2.startReplaceableGroup(1729797275)
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // default creation extras. Every other owner gets EmptyCreationExtras.INSTANCE, so
                // the lookup always receives a non-null value.
                val extras: CreationExtras =
                    if (localViewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                        localViewModelStoreOwner.defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras.INSTANCE
                    }
                // The lookup is keyed by ReviewViewModel's class. The result is cast to that class
                // just below, so the class named here and the cast must change together.
                val viewModel2: ViewModel =
                    EvaluationReportNavigation.viewModel(
                        ReviewViewModel::class.java,
                        localViewModelStoreOwner,
                        viewModelFactory,
                        extras,
                        composer2,
                    )
                // Closes the inner group first and the outer group second, mirroring the two
                // starts that wrap the lookup.
                composer2.endReplaceableGroup(false)
                composer2.endReplaceableGroup(false)
                val reviewVM2 = viewModel2 as ReviewViewModel
                // collectAsState returns a holder whose current value is read here and cast to
                // ShareSurveyResultsScreenState. A flow emitting any other type fails at this cast
                // during composition.
                val state2 =
                    FlowState.collectAsState(reviewVM2.uiStateFlow, composer2).value as ShareSurveyResultsScreenState
                // Each remember block works the same way. rememberedValue returns this slot's
                // stored object, or ComposerEmpty.Empty on first composition. changed(reviewVM2)
                // is true when the view model differs from the one last recorded here. In either
                // case a new reference is built and stored; otherwise the stored one is reused, so
                // callbacks stay the same object across recompositions.
                composer2.startReplaceableGroup(1256756050)
                val changed2 = composer2.changed(reviewVM2)
                var rememberedObject3 = composer2.rememberedValue()
                val emptyMarker: EmptyMarker = ComposerEmpty.Empty
                if (changed2 || rememberedObject3 === emptyMarker) {
                    // In every method reference built in this file, the leading number equals the
                    // parameter count in the descriptor string. Here it is 3 for ImageType,
                    // SocialChannelWithInvitation and Uri. The name and descriptor must match a
                    // method on the receiver class given beside them.
                    val shareFunc =
                        ViewModelFunctionRef(
                            3,
                            reviewVM2,
                            ReviewViewModel::class.java,
                            "createInvitationToShare",
                            "createInvitationToShare(Lcom/fenlerex/feature/sharesurveyresults/ImageType;Lcom/fenlerex/feature/sharesurveyresults/SocialChannelWithInvitation;Landroid/net/Uri;)V",
                            0,
                            0,
                        )
                    // Storing the new reference in the slot lets later recompositions with the
                    // same view model skip rebuilding it.
                    composer2.updateRememberedValue(shareFunc)
                    rememberedObject3 = shareFunc
                }
                composer2.endReplaceableGroup(false)
                // Cast to the three-argument function type that ShareScreen accepts for the share
                // action.
                val factoryShare2 = rememberedObject3 as Function3<*, *, *, *>
                // Same remember pattern for the no-argument clearInvitationWithImageUri reference.
                // Each reference has its own keyed group, so a stored object is read back only by
                // the group that wrote it.
                composer2.startReplaceableGroup(1256758262)
                val changed3 = composer2.changed(reviewVM2)
                var rememberedObject4 = composer2.rememberedValue()
                if (changed3 || rememberedObject4 === emptyMarker) {
                    val clearFunc =
                        MultiCaseAction(
                            0,
                            reviewVM2,
                            ReviewViewModel::class.java,
                            "clearInvitationWithImageUri",
                            "clearInvitationWithImageUri()V",
                            0,
                            2,
                        )
                    composer2.updateRememberedValue(clearFunc)
                    rememberedObject4 = clearFunc
                }
                composer2.endReplaceableGroup(false)
                // A no-argument reference is cast to Callback2, the same type used for
                // primaryAction and secondaryAction.
                val clearShare2 = rememberedObject4 as Callback2
                // submitReview takes an Int and a String, which is why its reference is built with
                // 2 and cast to Function2.
                composer2.startReplaceableGroup(1256760615)
                val changed4 = composer2.changed(reviewVM2)
                var rememberedObject5 = composer2.rememberedValue()
                if (changed4 || rememberedObject5 === emptyMarker) {
                    val reviewFunc =
                        BinaryFunctionRef(
                            2,
                            reviewVM2,
                            ReviewViewModel::class.java,
                            "submitReview",
                            "submitReview(ILjava/lang/String;)V",
                            0,
                            0,
                        )
                    composer2.updateRememberedValue(reviewFunc)
                    rememberedObject5 = reviewFunc
                }
                composer2.endReplaceableGroup(false)
                val factoryReview2 = rememberedObject5 as Function2<*, *, *>
                // convertTalmeRenGifToVideo takes a single SocialChannelWithInvitation, so its
                // reference has one parameter and is cast to Function1.
                composer2.startReplaceableGroup(1256762613)
                val changed5 = composer2.changed(reviewVM2)
                var rememberedObject6 = composer2.rememberedValue()
                if (changed5 || rememberedObject6 === emptyMarker) {
                    val convertFunc =
                        UnaryActionRef(
                            1,
                            reviewVM2,
                            ReviewViewModel::class.java,
                            "convertTalmeRenGifToVideo",
                            "convertTalmeRenGifToVideo(Lcom/fenlerex/feature/sharesurveyresults/SocialChannelWithInvitation;)V",
                            0,
                            5,
                        )
                    composer2.updateRememberedValue(convertFunc)
                    rememberedObject6 = convertFunc
                }
                composer2.endReplaceableGroup(false)
                val convertTalmeRen2 = rememberedObject6 as Function1<*, *>
                // Remembered reference for clearTalmeRenVideUri, which takes no arguments and is
                // handed over as a Callback2.
                composer2.startReplaceableGroup(1256765040)
                val changed6 = composer2.changed(reviewVM2)
                var rememberedObject7 = composer2.rememberedValue()
                if (changed6 || rememberedObject7 === emptyMarker) {
                    val clearVideoFunc2 =
                        MultiCaseAction(
                            0,
                            reviewVM2,
                            ReviewViewModel::class.java,
                            "clearTalmeRenVideUri",
                            "clearTalmeRenVideUri()V",
                            0,
                            3,
                        )
                    composer2.updateRememberedValue(clearVideoFunc2)
                    rememberedObject7 = clearVideoFunc2
                }
                composer2.endReplaceableGroup(false)
                val clearTalmeRen2 = rememberedObject7 as Callback2
                // Remembered reference to the view model's start method. Like the others, it is
                // rebuilt only when the view model instance changes.
                composer2.startReplaceableGroup(1256766912)
                val changed7 = composer2.changed(reviewVM2)
                var rememberedObject8 = composer2.rememberedValue()
                if (changed7 || rememberedObject8 === emptyMarker) {
                    val startFunc2 =
                        MultiCaseAction(
                            0,
                            reviewVM2,
                            ReviewViewModel::class.java,
                            "start",
                            "start()V",
                            0,
                            4,
                        )
                    composer2.updateRememberedValue(startFunc2)
                    rememberedObject8 = startFunc2
                }
                composer2.endReplaceableGroup(false)
                val startFunc3 = rememberedObject8 as Callback2
                // Arguments, in order: the share state, the two outer callbacks, then the six
                // remembered references. The trailing nulls and integers are passed through as
                // given.
                ResultComponents.ShareScreen(
                    state2,
                    primaryAction,
                    secondaryAction,
                    factoryShare2,
                    clearShare2,
                    factoryReview2,
                    convertTalmeRen2,
                    clearTalmeRen2,
                    startFunc3,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer2,
                    0,
                    0,
                    130560,
                )
                return Unit.INSTANCE
            }
            // Notification-permission card built inline as a column. It holds a bell icon, a
            // sentence with one styled phrase, and two full-width buttons, wired to primaryAction
            // and secondaryAction.
            1 -> {
                // Alignment2.Default is the starting value for the card's modifier chain. It is
                // also passed to the spacers, the text and both button modifiers below.
                val companionModifier = Alignment2.Default
                // The chain is built from the innermost call outward. The base gets 1f, then 8 dp
                // and 4 dp values, then the theme's cardBackground colour with a 24 dp rounded
                // shape, and finally a 16 dp value. All dp values are resolved through Dimens.dp
                // with the current composer.
                val modifier: Modifier =
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.layout.d_2.d(companionModifier, 1f),
                                Dimens.dp(8, p2, 6),
                                Dimens.dp(4, p2, 6),
                            ),
                            AppTheme.colors(p2).cardBackground,
                            Shapes.rounded(Dimens.dp(24, p2, 6)),
                        ),
                        0f,
                        Dimens.dp(16, p2, 6),
                        1,
                    )
                // Children of the column are centred horizontally, and the measure policy below
                // stacks them from the top.
                val alignment: HorizontalAlignment = Alignment.CenterHorizontally
                val composer4 = p2 as ComposerImpl
                // Opens the group that wraps the whole column. The closing call at the end of this
                // branch ends it along with the node and inner groups.
                composer4.startReplaceableGroup(-483455358)
                val measurePolicy: MeasurePolicy =
                    ColumnMeasurePolicy.measure(
                        ColumnDefaults.Top,
                        alignment,
                        composer4,
                        48,
                    )
                composer4.startReplaceableGroup(-1323940314)
                // The composite key hash is read before the node is entered, so it can be compared
                // with the stored value and written to the node further down.
                val int = ComposerKt.currentCompositeKeyHash(composer4)
                val localMap: CompositionContext = composer4.currentCompositionLocalMap()
                val constructor: ComposeUiNodeSetter = ComposeUiNode.Constructor
                // The modifier is turned into a composable lambda here and drawn later, inside the
                // node, with a column scope.
                val composableLambda: ComposableLambda = LayoutModifiers.materializerOf(modifier)
                // Node emission needs a real Applier. Otherwise ComposerKt.invalidApplier is
                // called, and the branch throws if that call returns.
                if (composer4.applier !is Applier) {
                    ComposerKt.invalidApplier()
                    throw NullPointerException()
                }
                // On first composition (inserting) a new node is created from
                // ComposeUiNode.Constructor. On later passes the node already in the tree is
                // reused in place.
                composer4.startReusableNode()
                if (composer4.inserting) {
                    composer4.createNode(constructor)
                } else {
                    composer4.useNode()
                }
                // Applies the measure policy and the resolved composition locals to the node.
                // ComposerKt.updateNode is given the setter for each property.
                ComposerKt.updateNode(composer4, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposerKt.updateNode(
                    composer4,
                    localMap,
                    ComposeUiNode.SetResolvedCompositionLocals,
                )
                val setCompositeKeyHash: KeyHashSetter = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when the node is first inserted or when the stored value
                // differs from the current one. For example, on a recomposition with an unchanged
                // hash the write is skipped.
                if (composer4.inserting || composer4.rememberedValue() != int) {
                    ComposeUiNodeUpdater.update(int, composer4, int, setCompositeKeyHash)
                }
                // Draws the materialised modifier content in a ColumnScopeInstance tied to this
                // composer, before the icon, text and buttons are added as children.
                SkippableContent.render(
                    0,
                    composableLambda,
                    ColumnScopeInstance(composer4),
                    composer4,
                    2058660585,
                )
                // Bell icon sized by Dimens.iconSize. The remaining arguments are passed as given.
                IconSupport.icon(
                    Icon.Bell,
                    null,
                    Dimens.iconSize(composer4, 22),
                    0L,
                    null,
                    0,
                    composer4,
                    6,
                    58,
                )
                // A 16-unit spacer separates the icon from the text, and another separates the
                // text from the buttons.
                UpdateTypes.spacer(16, composer4, 6, companionModifier, composer4)
                // The AnnotatedString is assembled inside its own group, closed right after
                // toAnnotatedString.
                composer4.startReplaceableGroup(-1493380741)
                val builder = AnnotatedStringBuilder()
                builder.append("Allow")
                builder.appendSpace()
                // pushStyle returns an index that pop uses to close this style. The span sets only
                // the theme typography's fontFamily; the other fields are left at their zero or
                // null values.
                val index =
                    builder.pushStyle(
                        SpanStyle(
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            AppTheme.typography(composer4).fontFamily,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            65503,
                        ),
                    )
                // The finally block pops the style even if append throws, so the span never stays
                // open. The result reads "Allow", a space, the styled phrase, a space, then "to
                // send you notifications?", and only the middle phrase carries the font family.
                try {
                    builder.append("Death Clock")
                } finally {
                    builder.pop(index)
                }
                builder.appendSpace()
                builder.append("to send you notifications?")
                // Converting the builder freezes the text and its single span into the
                // AnnotatedString shown below.
                val annotatedString: AnnotatedString = builder.toAnnotatedString()
                composer4.endReplaceableGroup(false)
                // The annotated sentence is drawn with TextStyleDefaults.Center and the theme's
                // bodyStyle.
                TextComponents.StyledText(
                    annotatedString,
                    companionModifier,
                    TextStyleDefaults.Center,
                    0L,
                    0L,
                    AppTheme.typography(composer4).bodyStyle,
                    null,
                    3,
                    0,
                    0,
                    null,
                    null,
                    composer4,
                    432,
                    0,
                    3928,
                )
                UpdateTypes.spacer(16, composer4, 6, companionModifier, composer4)
                // Colour for the "Allow" button, read from the theme's buttonColor.
                val allowColor = AppTheme.colors(composer4).buttonColor
                // Modifier for the "Allow" button, built from Alignment2.Default with 1f and a 12
                // dp value.
                val paddingModifier: Modifier =
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.d(companionModifier, 1f),
                        Dimens.dp(12, composer4, 6),
                        0f,
                        2,
                    )
                // Passes the "Allow" label with primaryAction as its handler, the modifier and the
                // colour computed just above.
                android.support.v4.media.session.b_2.h(
                    "Allow",
                    primaryAction,
                    paddingModifier,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    0f,
                    null,
                    allowColor,
                    false,
                    null,
                    composer4,
                    6,
                    0,
                    14328,
                )
                // A 4-unit spacer separates the two buttons.
                UpdateTypes.spacer(4, composer4, 6, companionModifier, composer4)
                // The "Don't Allow" button takes its colour from the same theme buttonColor field.
                val denyColor = AppTheme.colors(composer4).buttonColor
                val denyModifier: Modifier =
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.d(companionModifier, 1f),
                        Dimens.dp(12, composer4, 6),
                        0f,
                        2,
                    )
                // Passes the "Don't Allow" label with secondaryAction as its handler, so the two
                // outer callbacks map to accept and decline.
                android.support.v4.media.session.b_2.h(
                    "Don't Allow",
                    secondaryAction,
                    denyModifier,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    0f,
                    null,
                    denyColor,
                    false,
                    null,
                    composer4,
                    6,
                    0,
                    14328,
                )
                // Closes the column node and the groups opened for it. It must come after the last
                // child so that groups and nodes stay balanced.
                NodeHelpers.endColumn(composer4, false, true, false, false)
                return Unit.INSTANCE
            }
            // Start screen with no view model. Both callbacks go straight to
            // StartScreens.StartScreen, and the optional arguments are null.
            2 -> {
                StartScreens.StartScreen(
                    primaryAction,
                    secondaryAction,
                    null,
                    null,
                    null,
                    null,
                    p2,
                    0,
                    60,
                )
                return Unit.INSTANCE
            }
            // Prompt screen with no view model. It receives only the two callbacks and nulls.
            3 -> {
                OnboardingScreens.PromptScreen(
                    primaryAction,
                    secondaryAction,
                    null,
                    null,
                    p2,
                    0,
                    12,
                )
                return Unit.INSTANCE
            }
            // Account creation screen backed by EmailViewModel. It has a remembered back callback
            // and a createUser reference.
            4 -> {
                val composer5 = p2 as ComposerImpl
                composer5.startReplaceableGroup(1890788296)
                val localViewModelStoreOwner3: ViewModelStoreOwner? = LocalViewModelStoreOwner.current(composer5, 0)
                if (localViewModelStoreOwner3 == null) {
                    throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                    )
                }
                val viewModelFactory3 = ComposeSheet.viewModelFactory(localViewModelStoreOwner3, composer5)
                composer5.startReplaceableGroup(1729797275)
                val extras3: CreationExtras =
                    if (localViewModelStoreOwner3 is HasDefaultViewModelProviderFactory) {
                        localViewModelStoreOwner3.defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras.INSTANCE
                    }
                val viewModel3: ViewModel =
                    EvaluationReportNavigation.viewModel(
                        EmailViewModel::class.java,
                        localViewModelStoreOwner3,
                        viewModelFactory3,
                        extras3,
                        composer5,
                    )
                composer5.endReplaceableGroup(false)
                composer5.endReplaceableGroup(false)
                val vm2 = viewModel3 as EmailViewModel
                // The state holder is kept here, and its value is read and cast to
                // CreateUserUiState only after the back callback is remembered.
                val state3: CacheEntry = FlowState.collectAsState(vm2.uiStateFlow, composer5)
                composer5.startReplaceableGroup(-932453186)
                // The back callback is checked only against ComposerEmpty.Empty, not changed(). It
                // is built once, from secondaryAction and vm2, the first time this slot is
                // composed, and the same object is reused on later recompositions.
                var rememberedObject9 = composer5.rememberedValue()
                val emptyMarker: EmptyMarker = ComposerEmpty.Empty
                if (rememberedObject9 === emptyMarker) {
                    rememberedObject9 = ViewModelCallback(9, secondaryAction, vm2)
                    composer5.updateRememberedValue(rememberedObject9)
                }
                val back = rememberedObject9 as Callback2
                composer5.endReplaceableGroup(false)
                // A flow value of any type other than CreateUserUiState makes this cast throw
                // during composition.
                val value3 = state3.value as CreateUserUiState
                composer5.startReplaceableGroup(-932447871)
                val changed11 = composer5.changed(vm2)
                var rememberedObject10 = composer5.rememberedValue()
                // The createUser reference is rebuilt only when vm2 changes, following the same
                // remember pattern as the share screen.
                if (changed11 || rememberedObject10 === emptyMarker) {
                    val createFunc =
                        ScreenActionReference(
                            0,
                            vm2,
                            EmailViewModel::class.java,
                            "createUser",
                            "createUser()V",
                            0,
                            11,
                        )
                    composer5.updateRememberedValue(createFunc)
                    rememberedObject10 = createFunc
                }
                composer5.endReplaceableGroup(false)
                // Arguments, in order: state, the createUser callback, back, then primaryAction.
                // primaryAction itself is not wrapped.
                PromptNotificationsNavigation.Content(
                    value3,
                    rememberedObject10 as Callback2,
                    back,
                    primaryAction,
                    null,
                    null,
                    null,
                    false,
                    composer5,
                    384,
                    240,
                )
                return Unit.INSTANCE
            }
            // Document view screen backed by DocumentViewModel, with a remembered back callback
            // and start and deleteDocument references.
            5 -> {
                val composer9 = p2 as ComposerImpl
                composer9.startReplaceableGroup(1890788296)
                val localViewModelStoreOwner5: ViewModelStoreOwner? = LocalViewModelStoreOwner.current(composer9, 0)
                if (localViewModelStoreOwner5 == null) {
                    throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                    )
                }
                val viewModelFactory5 = ComposeSheet.viewModelFactory(localViewModelStoreOwner5, composer9)
                composer9.startReplaceableGroup(1729797275)
                val extras5: CreationExtras =
                    if (localViewModelStoreOwner5 is HasDefaultViewModelProviderFactory) {
                        localViewModelStoreOwner5.defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras.INSTANCE
                    }
                val viewModel5: ViewModel =
                    EvaluationReportNavigation.viewModel(
                        DocumentViewModel::class.java,
                        localViewModelStoreOwner5,
                        viewModelFactory5,
                        extras5,
                        composer9,
                    )
                composer9.endReplaceableGroup(false)
                composer9.endReplaceableGroup(false)
                val vm4 = viewModel5 as DocumentViewModel
                // This view model exposes stateFlow rather than uiStateFlow. Its value is cast to
                // DocumentViewScreenUiState below.
                val state5: CacheEntry = FlowState.collectAsState(vm4.stateFlow, composer9)
                composer9.startReplaceableGroup(-2106351137)
                var rememberedObject20 = composer9.rememberedValue()
                val emptyMarker: EmptyMarker = ComposerEmpty.Empty
                // As on the account screen, this back callback wraps secondaryAction with the view
                // model and is created only on first composition of its slot.
                if (rememberedObject20 === emptyMarker) {
                    rememberedObject20 = ViewModelCallback(12, secondaryAction, vm4)
                    composer9.updateRememberedValue(rememberedObject20)
                }
                val back4 = rememberedObject20 as Callback2
                composer9.endReplaceableGroup(false)
                val value5 = state5.value as DocumentViewScreenUiState
                composer9.startReplaceableGroup(-2106345611)
                val changed21 = composer9.changed(vm4)
                var rememberedObject21 = composer9.rememberedValue()
                // Reference to DocumentViewModel.start, rebuilt only when the view model instance
                // changes.
                if (changed21 || rememberedObject21 === emptyMarker) {
                    val startFunc4 =
                        ScreenActionReference(
                            0,
                            vm4,
                            DocumentViewModel::class.java,
                            "start",
                            "start()V",
                            0,
                            12,
                        )
                    composer9.updateRememberedValue(startFunc4)
                    rememberedObject21 = startFunc4
                }
                composer9.endReplaceableGroup(false)
                val startFunc5 = rememberedObject21 as Callback2
                composer9.startReplaceableGroup(-2106342786)
                val changed22 = composer9.changed(vm4)
                var rememberedObject22 = composer9.rememberedValue()
                // Reference to deleteDocument, also keyed on the view model so it stays the same
                // object across recompositions.
                if (changed22 || rememberedObject22 === emptyMarker) {
                    val deleteFunc5 =
                        ScreenActionReference(
                            0,
                            vm4,
                            DocumentViewModel::class.java,
                            "deleteDocument",
                            "deleteDocument()V",
                            0,
                            13,
                        )
                    composer9.updateRememberedValue(deleteFunc5)
                    rememberedObject22 = deleteFunc5
                }
                composer9.endReplaceableGroup(false)
                val deleteFunc6 = rememberedObject22 as Callback2
                // Arguments, in order: state, start, primaryAction, delete, back. Swapping two
                // Callback2 arguments still compiles, so this order must be checked by hand.
                ListHelpers.DocumentScreen(
                    value5,
                    startFunc5,
                    primaryAction,
                    deleteFunc6,
                    back4,
                    null,
                    null,
                    null,
                    null,
                    composer9,
                    24576,
                    480,
                )
                return Unit.INSTANCE
            }
            // Status screen backed by StatusViewModel. Nothing is remembered here, and both outer
            // callbacks go straight to the screen.
            6 -> {
                val composer11 = p2 as ComposerImpl
                composer11.startReplaceableGroup(1890788296)
                val localViewModelStoreOwner7: ViewModelStoreOwner? = LocalViewModelStoreOwner.current(composer11, 0)
                if (localViewModelStoreOwner7 == null) {
                    throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                    )
                }
                val viewModelFactory7 = ComposeSheet.viewModelFactory(localViewModelStoreOwner7, composer11)
                composer11.startReplaceableGroup(1729797275)
                val extras7: CreationExtras =
                    if (localViewModelStoreOwner7 is HasDefaultViewModelProviderFactory) {
                        localViewModelStoreOwner7.defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras.INSTANCE
                    }
                val viewModel7: ViewModel =
                    EvaluationReportNavigation.viewModel(
                        StatusViewModel::class.java,
                        localViewModelStoreOwner7,
                        viewModelFactory7,
                        extras7,
                        composer11,
                    )
                composer11.endReplaceableGroup(false)
                composer11.endReplaceableGroup(false)
                val vm6 = viewModel7 as StatusViewModel
                // Reads the view model's state flow. The current value is cast to StatusState
                // inline in the call below.
                val state7: CacheEntry = FlowState.collectAsState(vm6.state, composer11)
                StatusScreens.StatusScreen(
                    state7.value as StatusState,
                    primaryAction,
                    secondaryAction,
                    null,
                    null,
                    composer11,
                    0,
                    24,
                )
                return Unit.INSTANCE
            }
            // Age entry screen backed by ProfileViewModel, whose flow value is cast to
            // AgeScreenState.
            7 -> {
                val composer13 = p2 as ComposerImpl
                composer13.startReplaceableGroup(1890788296)
                val localViewModelStoreOwner9: ViewModelStoreOwner? = LocalViewModelStoreOwner.current(composer13, 0)
                if (localViewModelStoreOwner9 == null) {
                    throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                    )
                }
                val viewModelFactory9 = ComposeSheet.viewModelFactory(localViewModelStoreOwner9, composer13)
                composer13.startReplaceableGroup(1729797275)
                val extras9: CreationExtras =
                    if (localViewModelStoreOwner9 is HasDefaultViewModelProviderFactory) {
                        localViewModelStoreOwner9.defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras.INSTANCE
                    }
                val viewModel9: ViewModel =
                    EvaluationReportNavigation.viewModel(
                        ProfileViewModel::class.java,
                        localViewModelStoreOwner9,
                        viewModelFactory9,
                        extras9,
                        composer13,
                    )
                composer13.endReplaceableGroup(false)
                composer13.endReplaceableGroup(false)
                val vm8 = viewModel9 as ProfileViewModel
                val state9: CacheEntry = FlowState.collectAsState(vm8.uiStateFlow, composer13)
                composer13.startReplaceableGroup(-1121802576)
                var rememberedObject32 = composer13.rememberedValue()
                val emptyMarker: EmptyMarker = ComposerEmpty.Empty
                // Back callback built from secondaryAction and vm8, created once for this slot and
                // reused afterwards.
                if (rememberedObject32 === emptyMarker) {
                    rememberedObject32 = ViewModelCallback(16, secondaryAction, vm8)
                    composer13.updateRememberedValue(rememberedObject32)
                }
                val back7 = rememberedObject32 as Callback2
                composer13.endReplaceableGroup(false)
                val value9 = state9.value as AgeScreenState
                composer13.startReplaceableGroup(-1121797800)
                val changed32 = composer13.changed(vm8)
                var rememberedObject33 = composer13.rememberedValue()
                // updateAge takes one String, so its reference has one parameter and is cast to
                // Function1 for the screen's input handler.
                if (changed32 || rememberedObject33 === emptyMarker) {
                    rememberedObject33 =
                        UnaryActionRef(
                            1,
                            vm8,
                            ProfileViewModel::class.java,
                            "updateAge",
                            "updateAge(Ljava/lang/String;)V",
                            0,
                            27,
                        )
                    composer13.updateRememberedValue(rememberedObject33)
                }
                composer13.endReplaceableGroup(false)
                val updateAge7 = rememberedObject33 as Function1<*, *>
                composer13.startReplaceableGroup(-1121796196)
                val changed33 = composer13.changed(vm8)
                var rememberedObject34 = composer13.rememberedValue()
                // updateUserAge takes no arguments. It is handed to AgeScreen as a Callback2,
                // separate from primaryAction.
                if (changed33 || rememberedObject34 === emptyMarker) {
                    rememberedObject34 =
                        EvaluationActionFunction(
                            0,
                            vm8,
                            ProfileViewModel::class.java,
                            "updateUserAge",
                            "updateUserAge()V",
                            0,
                            6,
                        )
                    composer13.updateRememberedValue(rememberedObject34)
                }
                composer13.endReplaceableGroup(false)
                // Arguments, in order: state, the updateAge function, the updateUserAge callback,
                // primaryAction, then back.
                AgeScreens.AgeScreen(
                    value9,
                    updateAge7,
                    rememberedObject34 as Callback2,
                    primaryAction,
                    back7,
                    null,
                    composer13,
                    24576,
                    32,
                )
                return Unit.INSTANCE
            }
            // Screen backed by SettingsViewModel. Its uiState value is cast to FlagHolder and
            // passed with both callbacks and Alignment2.Default to HealthProfileNavigation.Screen.
            8 -> {
                val composer15 = p2 as ComposerImpl
                composer15.startReplaceableGroup(1890788296)
                val localViewModelStoreOwner11: ViewModelStoreOwner? = LocalViewModelStoreOwner.current(composer15, 0)
                if (localViewModelStoreOwner11 == null) {
                    throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                    )
                }
                val viewModelFactory11 = ComposeSheet.viewModelFactory(localViewModelStoreOwner11, composer15)
                composer15.startReplaceableGroup(1729797275)
                val extras11: CreationExtras =
                    if (localViewModelStoreOwner11 is HasDefaultViewModelProviderFactory) {
                        localViewModelStoreOwner11.defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras.INSTANCE
                    }
                val viewModel11: ViewModel =
                    EvaluationReportNavigation.viewModel(
                        SettingsViewModel::class.java,
                        localViewModelStoreOwner11,
                        viewModelFactory11,
                        extras11,
                        composer15,
                    )
                composer15.endReplaceableGroup(false)
                composer15.endReplaceableGroup(false)
                val vm10 = viewModel11 as SettingsViewModel
                val state11: CacheEntry = FlowState.collectAsState(vm10.uiState, composer15)
                HealthProfileNavigation.Screen(
                    state11.value as FlagHolder,
                    primaryAction,
                    secondaryAction,
                    Alignment2.Default,
                    null,
                    composer15,
                    3072,
                    16,
                )
                return Unit.INSTANCE
            }
            // Gender selection screen. The view model is a DisclaimerViewModel, and its stateFlow
            // value is cast to GenderScreenState.
            9 -> {
                val composer17 = p2 as ComposerImpl
                composer17.startReplaceableGroup(1890788296)
                val localViewModelStoreOwner13: ViewModelStoreOwner? = LocalViewModelStoreOwner.current(composer17, 0)
                if (localViewModelStoreOwner13 == null) {
                    throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                    )
                }
                val viewModelFactory13 = ComposeSheet.viewModelFactory(localViewModelStoreOwner13, composer17)
                composer17.startReplaceableGroup(1729797275)
                val extras13: CreationExtras =
                    if (localViewModelStoreOwner13 is HasDefaultViewModelProviderFactory) {
                        localViewModelStoreOwner13.defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras.INSTANCE
                    }
                val viewModel13: ViewModel =
                    EvaluationReportNavigation.viewModel(
                        DisclaimerViewModel::class.java,
                        localViewModelStoreOwner13,
                        viewModelFactory13,
                        extras13,
                        composer17,
                    )
                composer17.endReplaceableGroup(false)
                composer17.endReplaceableGroup(false)
                val vm12 = viewModel13 as DisclaimerViewModel
                val state13: CacheEntry = FlowState.collectAsState(vm12.stateFlow, composer17)
                composer17.startReplaceableGroup(-712368476)
                var rememberedObject44 = composer17.rememberedValue()
                val emptyMarker: EmptyMarker = ComposerEmpty.Empty
                if (rememberedObject44 === emptyMarker) {
                    // Back callback wrapping secondaryAction and vm12. Like the other back
                    // callbacks, it is created only on first composition of its slot.
                    rememberedObject44 = ViewModelCallback(17, secondaryAction, vm12)
                    composer17.updateRememberedValue(rememberedObject44)
                }
                val back10 = rememberedObject44 as Callback2
                composer17.endReplaceableGroup(false)
                val value13 = state13.value as GenderScreenState
                composer17.startReplaceableGroup(-712362095)
                val changed44 = composer17.changed(vm12)
                var rememberedObject45 = composer17.rememberedValue()
                if (changed44 || rememberedObject45 === emptyMarker) {
                    // updateGenderSelected takes one UiGenderType, so the reference has one
                    // parameter and is cast to Function1.
                    rememberedObject45 =
                        UnaryActionRef(
                            1,
                            vm12,
                            DisclaimerViewModel::class.java,
                            "updateGenderSelected",
                            "updateGenderSelected(Lcom/fenlerex/core/ui/entities/UiGenderType;)V",
                            0,
                            29,
                        )
                    composer17.updateRememberedValue(rememberedObject45)
                }
                composer17.endReplaceableGroup(false)
                val updateGender10 = rememberedObject45 as Function1<*, *>
                // Arguments, in order: state, primaryAction, the gender update function, back,
                // then Alignment2.Default.
                GenderScreen.Content(
                    value13,
                    primaryAction,
                    updateGender10,
                    back10,
                    Alignment2.Default,
                    composer17,
                    27648,
                    0,
                )
                return Unit.INSTANCE
            }
            // Forwards both callbacks and the composer, with no view model lookup and no
            // remembered state.
            10 -> {
                kotlin.jvm.internal.k_2.a(primaryAction, secondaryAction, null, p2, 0, 4)
                return Unit.INSTANCE
            }
            else -> {
                // Race selection screen. It is reached for any kind outside 0 to 10 and is backed
                // by RaceViewModel.
                val composer19 = p2 as ComposerImpl
                composer19.startReplaceableGroup(1890788296)
                val localViewModelStoreOwner15: ViewModelStoreOwner? = LocalViewModelStoreOwner.current(composer19, 0)
                if (localViewModelStoreOwner15 == null) {
                    throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString(),
                    )
                }
                val viewModelFactory15 = ComposeSheet.viewModelFactory(localViewModelStoreOwner15, composer19)
                composer19.startReplaceableGroup(1729797275)
                val extras15: CreationExtras =
                    if (localViewModelStoreOwner15 is HasDefaultViewModelProviderFactory) {
                        localViewModelStoreOwner15.defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras.INSTANCE
                    }
                val viewModel15: ViewModel =
                    EvaluationReportNavigation.viewModel(
                        RaceViewModel::class.java,
                        localViewModelStoreOwner15,
                        viewModelFactory15,
                        extras15,
                        composer19,
                    )
                composer19.endReplaceableGroup(false)
                composer19.endReplaceableGroup(false)
                val vm14 = viewModel15 as RaceViewModel
                val state15: CacheEntry = FlowState.collectAsState(vm14.stateFlow, composer19)
                composer19.startReplaceableGroup(-320927434)
                var rememberedObject54 = composer19.rememberedValue()
                val emptyMarker: EmptyMarker = ComposerEmpty.Empty
                if (rememberedObject54 === emptyMarker) {
                    // Back callback wrapping secondaryAction and vm14, created once for this slot,
                    // like the other back callbacks.
                    rememberedObject54 = ViewModelCallback(18, secondaryAction, vm14)
                    composer19.updateRememberedValue(rememberedObject54)
                }
                val back12 = rememberedObject54 as Callback2
                composer19.endReplaceableGroup(false)
                val value15 = state15.value as RaceScreenState
                composer19.startReplaceableGroup(-320921121)
                val changed55 = composer19.changed(vm14)
                var rememberedObject55 = composer19.rememberedValue()
                if (changed55 || rememberedObject55 === emptyMarker) {
                    // updateRaceSelected takes one UiRaceType, so the reference has one parameter
                    // and is cast to Function1 for the screen.
                    rememberedObject55 =
                        RaceActionFunction(
                            1,
                            vm14,
                            RaceViewModel::class.java,
                            "updateRaceSelected",
                            "updateRaceSelected(Lcom/fenlerex/core/ui/entities/UiRaceType;)V",
                            0,
                            0,
                        )
                    composer19.updateRememberedValue(rememberedObject55)
                }
                composer19.endReplaceableGroup(false)
                val updateRace12 = rememberedObject55 as Function1<*, *>
                // Arguments, in order: state, primaryAction, the race update function, then back.
                OnboardingScreens.RaceScreen(
                    value15,
                    primaryAction,
                    updateRace12,
                    back12,
                    null,
                    composer19,
                    3072,
                    16,
                )
                return Unit.INSTANCE
            }
        }
    }
}
