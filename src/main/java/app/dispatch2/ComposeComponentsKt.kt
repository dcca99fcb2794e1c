/*
 * Provides a settings toggle card, a crossfade container, round icon buttons and two screens
 * (log-in options and a health-profile editor) as composables that take the Composer and their
 * change bitmasks as ordinary parameters. Each composable builds a dirty mask from changed and its
 * defaults mask, skips when every slot reads unchanged, and otherwise resolves defaults and emits
 * its children; it then registers a restart lambda on the scope returned by endRestartGroup.
 * Callers pack their own dirty slots into the flags they pass down, so AppIconButton feeds
 * MinimumTouchTargetButton, which feeds SurfaceButton; CrossfadeContent feeds AnimatedCrossfade,
 * and LogInOptionsScreen feeds LogInOptionsScreenContent. The remaining functions convert span
 * styles between AnnotatedString and Android Annotation spans through a tagged Base64 parcel, step
 * through text by code points, interpolate shadows, and pass coroutine timeout and context calls
 * on to kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class, InternalCoroutinesApi::class)

package app.dispatch2

import analytics.TrackScreen
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.EncodeHelper
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.util.lerp
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account3.EmailViewModel
import app.auth.google.CredentialProvider
import app.checklist.ui.StateResetAction
import app.documents.SurveyResponsesScreenUiState
import app.login.LogInOptionsScreenUiState
import app.login.LoginScreenContent
import app.model.CalneTec
import app.model.MultipleResponses
import app.review.ConditionalAction
import app.review.SwitchedAction
import app.survey3.IconOrTextLambda
import app.ui.ActionItemContent
import app.ui.ExpandableTextContent
import app.ui.colors.ColorPalette
import app.ui.colors.FenleRexColors
import app.ui.colors.FenleRexV2Colors
import components.TopBarConfig
import topbar.TopBars
import dimens.Dimens
import effects.ClickEffect
import effects.ClickEffectVariant
import iconstyle.IconStyle
import icons.Icon
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.TimeoutCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.unboxState
import locals.LocalScreenCallbacks
import provider.ProviderFactory
import screens.ScreenCallbacks

/**
 * Draws a rounded surface whose click toggles a saved state, and hands name, label, description,
 * checked, enabled and content to ExpandableTextContent. dirty holds a three-bit slot per
 * parameter starting at bit 1, and onClick and content spill into dirty2. Within a slot, 4 means
 * the composer reported a change, 2 means it did not, and 6 means the argument was defaulted. Bits
 * 0 to 11 of defaultBits follow parameter order, so 0x40 is shape and 0x400 is onClick.
 */
fun SettingsToggleItem(
    name: String,
    label: String,
    description: String,
    checked: Boolean,
    enabled: Boolean,
    modifier: Modifier?,
    shape: PaddingValues?,
    alignment: Arrangement.Horizontal?,
    tint: Density?,
    selected: Boolean,
    onClick: Function0<Any?>?,
    content: Function3<Any?, Composer, Int, Unit>?,
    composer: Composer?,
    changed: Int,
    changed2: Int,
    defaultBits: Int
) {
    // Every composable in this file casts the composer to ComposerImpl, and the cast throws for
    // any other Composer. All group, remember and node calls below go through this instance, so
    // each start must be matched by its end on every path.
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1654706563)
    // Slot 0, for name: a defaulted argument is marked 6, and a value the caller already put in
    // bits 1-2 is kept as is. Otherwise changed() compares name with the value stored in the
    // previous composition. Example: a new name gives changed or 4, and the same name gives
    // changed or 2.
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.changed(name)) 4 else 2) or changed
    } else {
        changed
    }
    // The same pattern repeats one slot (three bits) higher for each parameter: label uses 0x30,
    // description 0x180, checked 0xc00, enabled 0x6000 and modifier 0x30000.
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(description)) 256 else 128)
    }
    if ((defaultBits and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(checked)) 2048 else 1024)
    }
    if ((defaultBits and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 16384 else 8192)
    }
    val modifierDefault = defaultBits and 0x20
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 131072 else 65536)
    }
    var shape2 = shape
    // shape is never marked as defaulted. When its default bit is set, changed() is not called and
    // the slot reads as unchanged (524288, the low bit of slot 6), so a default built from Dimens
    // never blocks skipping. The value is rebuilt only when the body runs.
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x40) == 0 && composerImpl.changed(shape)) 1048576 else 524288)
    }
    val alignmentDefault = defaultBits and 0x80
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(alignment)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        // tint follows the same rule as shape: when defaulted, the slot reads as unchanged
        // (33554432), because the real default is read from LocalDensity only when the body runs.
        dirty = dirty or (if ((defaultBits and 0x100) == 0 && composerImpl.changed(tint)) 67108864 else 33554432)
    }
    val selectedDefault = defaultBits and 0x200
    var selected2 = selected
    if (selectedDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(selected)) 536870912 else 268435456)
    }
    val onClickDefault = defaultBits and 0x400
    // onClick and content use slots 0 and 1 of dirty2 with the same 2/4/6 values. changedInstance
    // compares the lambdas by identity, so a new lambda with the same code reads as changed.
    var dirty2 = if (onClickDefault != 0) {
        changed2 or 6
    } else if ((changed2 and 6) == 0) {
        changed2 or (if (composerImpl.changedInstance(onClick)) 4 else 2)
    } else {
        changed2
    }
    if ((defaultBits and 0x800) != 0) {
        dirty2 = dirty2 or 0x30
    } else if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    val alignment2: Arrangement.Horizontal?
    val tint2: Density?
    val onClick2: Function0<Any?>?
    if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && composerImpl.skipping) {
        // skipToGroupEnd keeps the nodes and remembered values from the last composition. The
        // arguments are copied into the resolved variables so that the restart call after the
        // block can read them.
        composerImpl.skipToGroupEnd()
        alignment2 = alignment
        tint2 = tint
        onClick2 = onClick
    } else {
        // Default expressions run between startDefaults and endDefaults, so the composer can
        // record that they belong to this group. defaultsInvalid tells the next pass whether
        // values taken as given are still usable.
        composerImpl.startDefaults()
        // When bit 0 of changed is set and defaultsInvalid is false, defaults are not recomputed and the
        // arguments are used as given.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            alignment2 = alignment
            tint2 = tint
            onClick2 = onClick
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier
            }
            if ((defaultBits and 0x40) != 0) {
                // The default shape is a new PaddingValues each time this branch runs: 8 scaled dp
                // at start, end and bottom, and nothing at top.
                shape2 = PaddingValues(
                    start = Dimens.scaledDp(8, composerImpl, 6),
                    end = Dimens.scaledDp(8, composerImpl, 6),
                    bottom = Dimens.scaledDp(8, composerImpl, 6)
                )
            }
            alignment2 = if (alignmentDefault != 0) Arrangement.SpaceAround else alignment
            // The default tint is the Density from LocalDensity, read through the current composer
            // so it follows the locals in effect at this call.
            tint2 = if ((defaultBits and 0x100) != 0) composerImpl.consume(LocalDensity) else tint
            if (selectedDefault != 0) {
                selected2 = false
            }
            onClick2 = if (onClickDefault != 0) ProviderFactory(12) as Function0<Any?> else onClick
        }
        composerImpl.endDefaults()
        // isSelected goes through rememberSaveable, so its value is restored after configuration
        // changes and saved-state restoration. The initial value comes from ProviderFactory(8).
        val isSelected = composerImpl.call { rememberSaveable<Any>(init = ProviderFactory(8) as () -> Any) } as MutableState<Any?>
        // text is 20 scaled dp. It sets the surface's corner radius, and its value is also passed
        // into ExpandableTextContent.
        val text = Dimens.scaledDp(20, composerImpl, 6)
        val accentColor = appColors(composerImpl).primary
        composerImpl.startReplaceableGroup(2134751155)
        // From here to the end of this block, changed and selected shadow the parameters of the
        // same names. The restart call after the block reads the parameters and selected2.
        val changed = composerImpl.changed(isSelected)
        var selected: Any? = composerImpl.rememberedValue()
        // onToggle is rebuilt when changed(isSelected) reports a different state object, or on
        // first composition, when the slot still holds Composer.Empty.
        if (changed || selected === Composer.Empty) {
            selected = StateResetAction(isSelected, 5)
            composerImpl.updateRememberedValue(selected)
        }
        val onToggle = selected as Function0<Any?>
        composerImpl.endReplaceableGroup()
        // The surface's click runs onToggle. onClick2 reaches only the content lambda ExpandableTextContent.
        app.ui.buttons.SurfaceButton(
            onToggle,
            modifier2!!, // R8's v_2.t(modifier2, N6.g_2(text)): a modifier element of the corner size that no file names
            RoundedCornerShape(text),
            Color(appColors(composerImpl).surfaceContainerLowest.toULong()).copy(alpha = 0.9f).value.toLong(),
            appColors(composerImpl).onSurface,
            null,
            null,
            false,
            null,
            0.0f,
            false,
            null,
            composableLambda(
                composerImpl,
                -765811758,
                true,
                ExpandableTextContent(
                    tint2!!, checked, modifier2!!, accentColor, text.value, selected2, onClick2 as () -> Unit, name,
                    description, shape2!!, alignment2!!, content!!, label, enabled,
                    isSelected as MutableState<Boolean>
                )
            ),
            composerImpl,
            196608,
            384,
            4032
        )
    }
    // endRestartGroup() returns null when there is no restart scope. Otherwise the scope is given a
    // lambda with the current arguments and the original changed and defaultBits.
    val scope = composerImpl.endRestartGroup()
    // The same restart lambda is registered whether the body ran or was skipped, because every
    // resolved variable was assigned on both paths.
    if (scope != null) {
        scope.updateScope(ActionItemContent(
            name, label, description, checked, enabled, modifier2!!, shape2!!, alignment2!!, tint2!!, selected2,
            onClick2 as () -> Unit, content!!, changed, changed2, defaultBits
        ))
    }
}

/**
 * Crossfades between successive values of content. updateTransition turns each new content into a
 * Transition target, and AnimatedCrossfade keeps the outgoing child on screen while it fades out.
 * defaultBits bits 0-4 mark content, modifier, transitionSpec, label and contentFn as defaulted;
 * the defaults applied here are Modifier, tween() and the label "Crossfade".
 */
fun CrossfadeContent(
    content: Any?,
    modifier: Modifier?,
    transitionSpec: FiniteAnimationSpec<Float>?,
    label: String?,
    contentFn: Function3<Any?, Any?, Any?, Any?>?,
    composer: Composer?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-310686752)
    // The caller's masks here are three bits wide (0xe, 0x70, 0x1c00, 0xe000), but the values
    // written into each slot are still 2, 4 or 6.
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(content)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaultBits and 2
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val specDefault = defaultBits and 4
    // transitionSpec is never compared. Its slot is set only when the spec is defaulted (0x80), so
    // a caller-supplied spec leaves the slot at 0.
    if (specDefault != 0) {
        dirty = dirty or 0x80
    }
    val labelDefault = defaultBits and 8
    var label2 = label
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(label)) 2048 else 1024)
    }
    if ((defaultBits and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(contentFn)) 16384 else 8192)
    }
    val transitionSpec2: FiniteAnimationSpec<Float>?
    if (specDefault == 4 && (0xb6db and dirty) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        transitionSpec2 = transitionSpec
    } else {
        if (modifierDefault != 0) {
            modifier2 = Modifier
        }
        // tween() with no arguments uses the library's default duration and easing.
        transitionSpec2 = if (specDefault != 0) tween() else transitionSpec
        if (labelDefault != 0) {
            label2 = "Crossfade"
        }
        // The trace section opens only when isTraceInProgress() is true. The matching
        // traceEventEnd() below is guarded the same way, so the two must change together.
        if (isTraceInProgress()) {
            traceEventStart(-310686752, dirty, -1, "androidx.compose.animation.Crossfade (Crossfade.kt:54)")
        }
        // updateTransition compares content and label itself.
        val transition = composerImpl.call { updateTransition(content, label2) }
        // Forwards the modifier and contentFn slots at the same positions, since both signatures
        // order them alike, and puts 0x200 into the spec's slot. The transition's slot stays 0, so
        // AnimatedCrossfade compares the transition itself. changed2 = 4 defaults only contentKey,
        // so AnimatedCrossfade's specDefault is 0 and it never takes its skip branch on this path.
        AnimatedCrossfade(
            transition,
            modifier2,
            transitionSpec2,
            null,
            contentFn,
            composerImpl,
            (dirty and 0x70) or 0x200 or (dirty and 0xe000),
            4
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = composerImpl.endRestartGroup()
    // The restart lambda passes the resolved modifier2, transitionSpec2 and label2 with the
    // original defaultBits. Because this function has no startDefaults branch, the defaults are
    // applied again over them on restart.
    if (scope != null) {
        scope.updateScope { c, _ ->
            CrossfadeContent(content, modifier2, transitionSpec2, label2, contentFn, c, updateChangedFlags(changed or 1), defaultBits)
        }
    }
}

/**
 * Keeps a list of the states currently on screen and one remembered lambda per state. Each lambda
 * animates its own alpha from the shared Transition, and all are stacked in one Box at TopStart.
 * changed2 also serves as the defaults mask: its sign bit defaults targetState, and bits 0-3
 * default modifier, spec, contentKey and content.
 */
fun AnimatedCrossfade(
    targetState: Transition<Any?>,
    modifier: Modifier?,
    transitionSpec: FiniteAnimationSpec<Float>?,
    contentKey: Function1<Any?, Any?>?,
    content: Function3<Any?, Any?, Any?, Any?>?,
    composer: Composer?,
    changed: Int,
    changed2: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(679005231)
    var dirty = if ((changed2 and Int.MIN_VALUE) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(targetState)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = changed2 and 1
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val specDefault = changed2 and 2
    if (specDefault != 0) {
        dirty = dirty or 0x80
    }
    val keyDefault = changed2 and 4
    var contentKey2 = contentKey
    if (keyDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(contentKey)) 2048 else 1024)
    }
    if ((changed2 and 8) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
    }
    val transitionSpec2: FiniteAnimationSpec<Float>?
    if (specDefault == 2 && (0xb6db and dirty) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        transitionSpec2 = transitionSpec
    } else {
        if (modifierDefault != 0) {
            modifier2 = Modifier
        }
        transitionSpec2 = if (specDefault != 0) tween() else transitionSpec
        if (keyDefault != 0) {
            // The default contentKey is the identity function, so children match by equality of
            // the states themselves.
            contentKey2 = { it }
        }
        if (isTraceInProgress()) {
            traceEventStart(679005231, dirty, -1, "androidx.compose.animation.Crossfade (Crossfade.kt:102)")
        }
        composerImpl.startReplaceableGroup(-492369756)
        // Kept across recompositions, and starts with targetState.currentState as its only child.
        var selected = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (selected === empty) {
            val children = SnapshotStateList<Any?>()
            selected = children
            children.add(targetState.currentState)
            composerImpl.updateRememberedValue(selected)
        }
        composerImpl.endReplaceableGroup()
        val displayedChildren = selected as SnapshotStateList<Any?>
        // Reuses the key -492369756 for a second remembered slot. Sibling groups with the same key
        // are told apart by their order, so these two calls must not be reordered.
        composerImpl.startReplaceableGroup(-492369756)
        selected = composerImpl.rememberedValue()
        if (selected === empty) {
            // localMap maps each displayed state to its composable lambda. It is kept across
            // recompositions but cleared whenever the list is rebuilt.
            selected = LinkedHashMap<Any?, Any?>()
            composerImpl.updateRememberedValue(selected)
        }
        composerImpl.endReplaceableGroup()
        val localMap = selected as MutableMap<Any?, Any?>
        // While a transition runs, currentState still holds the old state and targetState the new
        // one. The two become equal when the animation settles.
        val target = targetState.currentState
        val newChild = targetState.targetState
        // Once currentState equals targetState and the list is not exactly that one child, the
        // predicate removes the other entries and the map is cleared. The predicate is recreated
        // when targetState changes.
        if (target == newChild) {
            val currentChild = displayedChildren.size == 1 && displayedChildren[0] == targetState.targetState
            if (!currentChild) {
                composerImpl.startReplaceableGroup(-928916520)
                val changed0 = composerImpl.changed(targetState)
                selected = composerImpl.rememberedValue()
                if (changed0 || selected === empty) {
                    selected = { child: Any? -> child != targetState.targetState }
                    composerImpl.updateRememberedValue(selected)
                }
                val predicate = selected as (Any?) -> Boolean
                composerImpl.endReplaceableGroup()
                displayedChildren.removeAll(predicate)
                // Clearing the map makes the containsKey test below fail, so the surviving child's
                // lambda is rebuilt in this same pass. Example: settling on B with [A, B] leaves
                // [B]; the loop finds B at index 0, set(0, B) keeps [B], and the map gets one
                // lambda.
                localMap.clear()
            }
        }
        // A new targetState replaces the child with the same contentKey, or is appended when none
        // matches, and then every child's lambda is rebuilt. Example: with [A], a B under a
        // different key gives [A, B]; a B with A's key gives [B].
        if (!localMap.containsKey(targetState.targetState)) {
            var index = -1
            // Keys are compared with ==, and the first match wins. Because of the break, later
            // children with the same key are left in place.
            for ((i, item) in displayedChildren.withIndex()) {
                val key = contentKey2!!.invoke(item)
                if (key == contentKey2.invoke(targetState.targetState)) {
                    index = i
                    break
                }
            }
            if (index == -1) {
                displayedChildren.add(targetState.targetState)
            } else {
                displayedChildren.set(index, targetState.targetState)
            }
            // Every entry is rebuilt here, including those for children that were already shown,
            // so each lambda captures the current transitionSpec2 and content.
            localMap.clear()
            var i = 0
            val size = displayedChildren.size
            while (i < size) {
                val key = displayedChildren[i]
                // Fades this child in when it is the target and out otherwise.
                localMap.put(
                    key,
                    composableLambda(composerImpl, -1426421288, true, @Composable {
                        // All children animate on the one Transition, so their alphas move
                        // together under transitionSpec2. Example: going from A to B, A animates
                        // from 1 to 0 while B animates from 0 to 1. Once they settle, only B
                        // stays.
                        val alpha by targetState.animateFloat(transitionSpec = { transitionSpec2!! }) {
                            if (it == key) 1.0f else 0.0f
                        }
                        // The alpha is read inside the graphicsLayer block, so fading changes only
                        // drawing and does not re-measure or re-place the child.
                        Box(Modifier.graphicsLayer { this.alpha = alpha }) { content!!.invoke(key, currentComposer, 0) }
                    })
                )
                i++
            }
        }
        composerImpl.startReplaceableGroup(733328855)
        // The Box policy places children at TopStart, and false means the Box's minimum
        // constraints are not passed down to its children.
        val measurePolicy = composerImpl.call { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val simpleName = composerImpl.currentCompositionLocalMap
        val nodeConstructor = ComposeUiNode.Constructor
        val simpleName2 = materializerOf(modifier2!!) as ComposableLambda
        // invalidApplier() is called when the applier is not an Applier.
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        // On first composition a node is created from ComposeUiNode.Constructor; on later passes
        // the existing node is reused. The measure policy, locals and key hash are then written to
        // it before its content runs.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(simpleName, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only while inserting or when the stored value differs.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        // The modifier is applied to the node first. The two replaceable groups opened after it
        // are closed in reverse order after the loop, then the node, then -1323940314, then
        // 733328855.
        simpleName2(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0); composerImpl.startReplaceableGroup(2058660585)
        composerImpl.startReplaceableGroup(-1621447954)
        var i = 0
        val size = displayedChildren.size
        while (i < size) {
            val key = displayedChildren[i]
            // Each child sits in a movable group keyed by its contentKey, so its composition state
            // stays with it when children before it are removed. Example: dropping A from [A, B]
            // moves B's group instead of recreating it.
            composerImpl.startMovableGroup(-450541366, contentKey2!!.invoke(key))
            val itemContent = localMap[key] as Function2<Any?, Any?, Any?>?
            if (itemContent != null) {
                itemContent.invoke(composerImpl, 0)
            }
            composerImpl.endMovableGroup()
            i++
        }
        composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ ->
            AnimatedCrossfade(targetState, modifier2, transitionSpec2, contentKey2, content, c, updateChangedFlags(changed or 1), changed2)
        }
    }
}

/**
 * Wraps SurfaceButton in a circle that is at least Material's minimum interactive size and at
 * least 34 scaled dp in each direction. changed2 is the defaults mask: bit 0 marks onClick, and
 * bits 1-8 mark modifier, containerColor, contentColor, shape, enabled, border, elevation and
 * content. shape carries the interaction source, and border carries a pair of click effects.
 */
fun MinimumTouchTargetButton(
    onClick: Function0<Any?>,
    modifier: Modifier?,
    containerColor: Long,
    contentColor: Long,
    shape: MutableInteractionSource?,
    enabled: Boolean,
    border: Pair<*, *>?,
    elevation: Float,
    content: Function2<Any?, Any?, Any?>?,
    composer: Composer?,
    changed: Int,
    changed2: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1472029800)
    var dirty = if ((changed2 and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = 2 and changed2
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val containerColorDefault = 4 and changed2
    var containerColor2 = containerColor
    if (containerColorDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(containerColor)) 256 else 128)
    }
    val contentColorDefault = changed2 and 8
    var contentColor2 = contentColor
    if (contentColorDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentColor)) 2048 else 1024)
    }
    val shapeDefault = 0x10 and changed2
    if (shapeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(shape)) 16384 else 8192)
    }
    val enabledDefault = changed2 and 0x20
    var enabled2 = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 131072 else 65536)
    }
    val borderDefault = changed2 and 0x40
    if (borderDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(border)) 1048576 else 524288)
    }
    val elevationDefault = 0x80 and changed2
    var elevation2 = elevation
    if (elevationDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(elevation)) 8388608 else 4194304)
    }
    if ((0x100 and changed2) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
    }
    val shape2: MutableInteractionSource?
    val border2: Pair<*, *>?
    if ((0x2492493 and dirty) == 38347922 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        shape2 = shape
        border2 = border
    } else {
        if (modifierDefault != 0) {
            modifier2 = Modifier
        }
        if (containerColorDefault != 0) {
            // Unspecified colors are passed on as the raw Long value of Color.Unspecified.
            containerColor2 = Color.Unspecified.value.toLong()
        }
        if (contentColorDefault != 0) {
            contentColor2 = Color.Unspecified.value.toLong()
        }
        val empty = Composer.Empty
        // The default interaction source (held in shape) is created once and kept, so every
        // recomposition passes the same instance.
        if (shapeDefault != 0) {
            composerImpl.startReplaceableGroup(-874542358)
            var cached = composerImpl.rememberedValue()
            if (cached === empty) {
                // Remembered, so every recomposition passes the same MutableInteractionSource to
                // SurfaceButton.
                cached = MutableInteractionSource()
                composerImpl.updateRememberedValue(cached)
            }
            shape2 = cached as MutableInteractionSource
            composerImpl.endReplaceableGroup()
        } else {
            shape2 = shape
        }
        if (enabledDefault != 0) {
            enabled2 = true
        }
        if (borderDefault != 0) {
            composerImpl.startReplaceableGroup(-874538293)
            var cached = composerImpl.rememberedValue()
            if (cached === empty) {
                // The default feedback pair is remembered, so each recomposition passes the same
                // Pair instance.
                cached = Pair(ClickEffect.Click, ClickEffectVariant.Click)
                composerImpl.updateRememberedValue(cached)
            }
            border2 = cached as Pair<*, *>
            composerImpl.endReplaceableGroup()
        } else {
            border2 = border
        }
        if (elevationDefault != 0) {
            // elevation defaults to 1.0f. AppIconButton sets this default bit in the 144 it
            // passes, so its 0.0f argument is replaced here by 1.0f.
            elevation2 = 1.0f
        }
        // minimumInteractiveComponentSize goes before sizeIn, so the 34 dp minimum applies inside
        // the interactive size.
        val interactiveModifier = modifier2!!.minimumInteractiveComponentSize()
        // Both minimum sizes come from Dimens.scaledDp(34, …), applied after
        // minimumInteractiveComponentSize().
        val minHeight = Dimens.scaledDp(34, composerImpl, 6)
        val sizedModifier = interactiveModifier.sizeIn(minWidth = Dimens.scaledDp(34, composerImpl, 6), minHeight = minHeight)
        val buttonShape = CircleShape
        // survey3.O_2's kind 1 (in no file) wraps content; the surface draws it as is
        val buttonContent = content!!
        // SurfaceButton has a shape at position 2, so every argument from containerColor on sits
        // one slot (three bits) later there. Example: containerColor's slot 0x380 shifted by 3
        // becomes 0x1c00, slot 3, and the interaction source's slot 0x6000 shifted by 6 lands in
        // 0x380000, slot 6. The modifier slot is not forwarded because sizedModifier is a new
        // value, and 0x30000 marks the literal null in slot 5 as static.
        val shifted3 = dirty shl 3
        val shifted6 = dirty shl 6
        app.ui.buttons.SurfaceButton(
            onClick,
            sizedModifier,
            buttonShape,
            containerColor2,
            contentColor2,
            null,
            shape2,
            enabled2,
            border2,
            elevation2,
            false,
            null,
            buttonContent,
            composerImpl,
            (dirty and 0xe) or 0x30000 or (shifted3 and 0x1c00) or (shifted3 and 0xe000) or
                (0x380000 and shifted6) or (0x1c00000 and shifted6) or (0xe000000 and shifted6) or
                (shifted6 and 0x70000000),
            384,
            3072
        )
    }
    // The restart lambda passes the resolved values with changed or 1. Bit 0 makes the next pass
    // fail the skip test above.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ ->
            MinimumTouchTargetButton(
                onClick, modifier2, containerColor2, contentColor2, shape2, enabled2, border2, elevation2, content,
                c, updateChangedFlags(changed or 1), changed2
            )
        }
    }
}

/**
 * Draws an icon, or IconOrTextLambda's loading content, inside MinimumTouchTargetButton, with
 * clicks disabled while loading or not enabled. defaultBits bits 0-9 follow parameter order.
 * iconSize, tint and containerColor default to values read from Dimens and the theme at
 * composition time.
 */
fun AppIconButton(
    icon: Icon,
    onClick: Function0<Any?>,
    modifier: Modifier?,
    iconSize: Long,
    tint: Long,
    iconStyle: IconStyle?,
    enabled: Boolean,
    loading: Boolean,
    feedback: Pair<*, *>?,
    containerColor: Long,
    composer: Composer?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1248681484)
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.changed(icon)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    val modifierDefault = defaultBits and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    var iconSize2 = iconSize
    if ((changed and 0xc00) == 0) {
        // iconSize, tint and containerColor are never marked as defaulted. With their default bit
        // set, the slot reads as unchanged (1024, 8192, 268435456), so defaults derived from the
        // theme do not block skipping.
        dirty = dirty or (if ((defaultBits and 8) == 0 && composerImpl.changed(iconSize)) 2048 else 1024)
    }
    var tint2 = tint
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x10) == 0 && composerImpl.changed(tint)) 16384 else 8192)
    }
    val styleDefault = defaultBits and 0x20
    var iconStyle2 = iconStyle
    if (styleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(iconStyle)) 131072 else 65536)
    }
    val enabledDefault = defaultBits and 0x40
    var enabled2 = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 1048576 else 524288)
    }
    val loadingDefault = defaultBits and 0x80
    var loading2 = loading
    if (loadingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(loading)) 8388608 else 4194304)
    }
    val feedbackDefault = defaultBits and 0x100
    if (feedbackDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(feedback)) 67108864 else 33554432)
    }
    var containerColor2 = containerColor
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x200) == 0 && composerImpl.changed(containerColor)) 536870912 else 268435456)
    }
    val modifier2: Modifier?
    val feedback2: Pair<*, *>?
    if ((dirty and 0x12492493) == 306783378 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        modifier2 = modifier
        feedback2 = feedback
    } else {
        composerImpl.startDefaults()
        val empty = Composer.Empty
        val clickableWhenEnabled = true
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // When defaults are taken as given, the slots of defaulted iconSize, tint and
            // containerColor are cleared to 0. The flags passed down then make
            // MinimumTouchTargetButton compare those values itself.
            if ((defaultBits and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaultBits and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaultBits and 0x200) != 0) {
                // 0x8fffffff clears bits 28-30, which is containerColor's slot.
                dirty = dirty and 0x8fffffff.toInt()
            }
            modifier2 = modifier
            feedback2 = feedback
        } else {
            modifier2 = if (modifierDefault != 0) Modifier else modifier
            if ((defaultBits and 8) != 0) {
                // The default icon size is Dimens.scaledSp(composerImpl, 16).
                iconSize2 = Dimens.scaledSp(composerImpl, 16).packedValue
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaultBits and 0x10) != 0) {
                tint2 = appColors(composerImpl).onSurface
                dirty = dirty and 0xe000.inv()
            }
            if (styleDefault != 0) {
                iconStyle2 = IconStyle.Regular
            }
            if (enabledDefault != 0) {
                enabled2 = true
            }
            if (loadingDefault != 0) {
                loading2 = false
            }
            if (feedbackDefault != 0) {
                composerImpl.startReplaceableGroup(-874486677)
                var cached = composerImpl.rememberedValue()
                if (cached === empty) {
                    cached = Pair(ClickEffect.Click, ClickEffectVariant.Click)
                    composerImpl.updateRememberedValue(cached)
                }
                feedback2 = cached as Pair<*, *>
                composerImpl.endReplaceableGroup()
            } else {
                feedback2 = feedback
            }
            if ((defaultBits and 0x200) != 0) {
                // The default container color is the theme's fallbackColor. Its slot is cleared in
                // the same way as iconSize and tint above.
                containerColor2 = appColors(composerImpl).fallbackColor
                dirty = dirty and 0x8fffffff.toInt()
            }
        }
        composerImpl.endDefaults()
        composerImpl.startReplaceableGroup(-874481823)
        // clickable is rebuilt only on first composition, or when enabled's or loading's slot
        // reads changed (1048576 or 8388608). Example: enabled = true with loading = true gives
        // false; enabled = true with loading = false gives true.
        val inputsChanged = ((dirty and 0x380000) == 1048576) || ((0x1c00000 and dirty) == 8388608)
        var cached = composerImpl.rememberedValue()
        if (inputsChanged || cached === empty) {
            cached = if (!enabled2 || loading2) false else clickableWhenEnabled
            composerImpl.updateRememberedValue(cached)
        }
        val clickable = cached as Boolean
        composerImpl.endReplaceableGroup()
        // A tracked composable lambda capturing loading2, tint2, icon, iconSize2 and iconStyle2.
        // tint2 is also passed to MinimumTouchTargetButton as the content color.
        val iconContent = composableLambda(composerImpl, 1913881570, true, IconOrTextLambda(loading2, tint2, icon, iconSize2, iconStyle2))
        val shifted = dirty shr 3
        // Slots move to MinimumTouchTargetButton's order. onClick moves from 1 to 0 and modifier
        // from 2 to 1 by shr 3, and tint moves from 4 to contentColor's slot 3. containerColor
        // moves from 9 to 2 by shr 21, feedback from 8 to border's slot 6 by shr 6, and 0x6000000
        // marks iconContent static in slot 8. changed2 = 144 sets bits 4 and 7, so the callee
        // remembers its own interaction source and uses elevation 1.0f.
        MinimumTouchTargetButton(
            onClick,
            modifier2,
            containerColor2,
            tint2,
            null,
            clickable,
            feedback2,
            0.0f,
            iconContent as Function2<Any?, Any?, Any?>,
            composerImpl,
            (shifted and 0x1c00) or
                ((shifted and 0xe) or 0x6000000 or (shifted and 0x70) or ((dirty shr 21) and 0x380)) or
                ((dirty shr 6) and 0x380000),
            144
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ ->
            AppIconButton(
                icon, onClick, modifier2, iconSize2, tint2, iconStyle2, enabled2, loading2, feedback2, containerColor2,
                c, updateChangedFlags(changed or 1), defaultBits
            )
        }
    }
}

/**
 * Builds a resource font at normal weight and style with no variation settings.
 * FontLoadingStrategy.Blocking loads it synchronously the first time text needs it.
 */
fun createFont(resId: Int): ResourceFont {
    val weight = FontWeight.Normal
    return ResourceFont(resId, weight, FontStyle.Normal, FontVariation.Settings(), FontLoadingStrategy.Blocking)
}

/**
 * Connects EmailViewModel to LogInOptionsScreenContent. It collects the view model's state,
 * remembers the success, Google and start callbacks, and passes them down with the caller's back
 * and phone handlers. When defaulted, the coroutine scope comes from the composition, the
 * credential provider from B6.c_2.a, and the view model from Hilt through
 * LocalViewModelStoreOwner.
 */
fun LogInOptionsScreen(
    onBackClick: Function0<Any?>,
    onLogInWithPhoneClick: Function0<Any?>,
    onSuccessfulLogIn: Function0<Any?>,
    modifier: Modifier?,
    coroutineScope: CoroutineScope?,
    credentialProvider: CredentialProvider?,
    viewModel: EmailViewModel?,
    composer: Composer?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(164963903)
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(onBackClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onLogInWithPhoneClick)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSuccessfulLogIn)) 256 else 128)
    }
    val modifierDefault = defaultBits and 8
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
    }
    var coroutineScope2 = coroutineScope
    if ((changed and 0x6000) == 0) {
        // coroutineScope, credentialProvider and viewModel read as unchanged when defaulted (8192,
        // 65536, 524288), so resolving them never prevents skipping.
        dirty = dirty or (if ((defaultBits and 0x10) == 0 && composerImpl.changedInstance(coroutineScope)) 16384 else 8192)
    }
    var credentialProvider2 = credentialProvider
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x20) == 0 && composerImpl.changedInstance(credentialProvider)) 131072 else 65536)
    }
    var viewModel2 = viewModel
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x40) == 0 && composerImpl.changedInstance(viewModel)) 1048576 else 524288)
    }
    // Seven parameters: 0x92493 keeps bit 0 and the low bit of slots 0-6, and 599186 (0x92492)
    // requires those low bits set with bit 0 clear.
    if ((0x92493 and dirty) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        val empty = Composer.Empty
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // As in AppIconButton, the slots of defaulted scope, provider and view model are
            // cleared to 0 when defaults are taken as given.
            if ((defaultBits and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaultBits and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaultBits and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier
            }
            if ((defaultBits and 0x10) != 0) {
                // The default scope comes from a holder kept in the composition, created from
                // createCompositionCoroutineScope on first use.
                composerImpl.startReplaceableGroup(773894976); composerImpl.startReplaceableGroup(-492369756)
                val cached = composerImpl.rememberedValue()
                val scopeHolder = if (cached === empty) {
                    // The holder is remembered, and it cancels its scope when this call leaves the
                    // composition, so launched work ends with the screen.
                    CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl))
                        .also { composerImpl.updateRememberedValue(it) }
                } else {
                    cached
                }
                composerImpl.endReplaceableGroup()
                coroutineScope2 = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composerImpl.endReplaceableGroup()
                dirty = dirty and 0xe000.inv()
            }
            if ((defaultBits and 0x20) != 0) {
                credentialProvider2 = composerImpl.consume(B6.c_2.a) as CredentialProvider
                dirty = dirty and 0x70000.inv()
            }
            if ((defaultBits and 0x40) != 0) {
                composerImpl.startReplaceableGroup(1890788296)
                // Throws IllegalStateException with this message when no ViewModelStoreOwner is
                // provided.
                val owner = checkNotNull(composerImpl.call { LocalViewModelStoreOwner.current }) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val factory = composerImpl.call { createHiltViewModelFactory(owner) }
                composerImpl.startReplaceableGroup(1729797275)
                // An owner that is a HasDefaultViewModelProviderFactory supplies its own creation
                // extras; any other owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Returns the EmailViewModel already held in the owner's store. The Hilt factory
                // is used only when none exists yet, and the null key means the default key for
                // the class.
                val model = composerImpl.call { viewModel(EmailViewModel::class.java, owner, null, factory, extras) }
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                viewModel2 = model
                dirty = dirty and 0x380000.inv()
            }
        }
        composerImpl.endDefaults()
        // collectAsState recomposes this function on each new state value. The value is then cast
        // to LogInOptionsScreenUiState, and any other type throws ClassCastException.
        val uiState = composerImpl.call { viewModel2!!.state.collectAsState() }
        composerImpl.startReplaceableGroup(956537201)
        var cachedSuccess = composerImpl.rememberedValue()
        // Remembered without keys, so it is built once from the first composition's
        // onSuccessfulLogIn and view model. This matches the static slot (0x6000) passed for it
        // below.
        if (cachedSuccess === empty) {
            cachedSuccess = SwitchedAction(15, onSuccessfulLogIn, viewModel2)
            composerImpl.updateRememberedValue(cachedSuccess)
        }
        val onSuccess = cachedSuccess as Function0<Any?>
        composerImpl.endReplaceableGroup()
        val state = uiState.value as LogInOptionsScreenUiState
        composerImpl.startReplaceableGroup(956543901)
        // Uses | rather than ||, so all three changedInstance calls run and store their current
        // values even when an earlier one already reported a change.
        val googleInputsChanged = composerImpl.changedInstance(coroutineScope2) or composerImpl.changedInstance(viewModel2) or
            composerImpl.changedInstance(credentialProvider2)
        var cachedGoogle = composerImpl.rememberedValue()
        if (googleInputsChanged || cachedGoogle === empty) {
            cachedGoogle = ConditionalAction(coroutineScope2, viewModel2, credentialProvider2, 5)
            composerImpl.updateRememberedValue(cachedGoogle)
        }
        val onGoogleClick = cachedGoogle as Function0<Any?>
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(956558031)
        val viewModelChanged = composerImpl.changedInstance(viewModel2)
        var cachedStart = composerImpl.rememberedValue()
        if (viewModelChanged || cachedStart === empty) {
            // Bound reference to the view model's start(): only the cast, as longevity.ScreenActionReference's kind 24 (out)
            cachedStart = { viewModel2 as EmailViewModel }
            composerImpl.updateRememberedValue(cachedStart)
        }
        val startAction = cachedStart as Function0<Any?>
        composerImpl.endReplaceableGroup()
        // onBackClick's slot moves from 0 to 1 (shl 3), onLogInWithPhoneClick's from 1 to 3 (shl
        // 6), and modifier's from 3 to 6 (shl 9). 0x6000 marks onSuccess static in slot 4. The
        // defaults mask 128 makes LogInOptionsScreenContent read its handler from
        // LocalScreenCallbacks.
        LogInOptionsScreenContent(
            state,
            onBackClick,
            onGoogleClick,
            onLogInWithPhoneClick,
            onSuccess,
            startAction,
            modifier2,
            null,
            composerImpl,
            ((dirty shl 3) and 0x70) or 0x6000 or ((dirty shl 6) and 0x1c00) or ((dirty shl 9) and 0x380000),
            128
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // guide.ui.ComposableContentLambda's case 5 (out: its other cases draw screens no file holds)
        scope.updateScope { c, _ ->
            LogInOptionsScreen(
                onBackClick, onLogInWithPhoneClick, onSuccessfulLogIn, modifier2, coroutineScope2, credentialProvider2, viewModel2,
                c, updateChangedFlags(changed or 1), defaultBits
            )
        }
    }
}

/**
 * Lays out the log-in options: a back button at the top left of a full-screen box, and a centered
 * column holding the title, an animated error block, the Google and phone buttons, and a sign-up
 * line. A LaunchedEffect keyed on Unit runs the effect built from onStart and handler2. A second
 * one, keyed on uiState, runs the effect built from uiState and onSuccess.
 */
fun LogInOptionsScreenContent(
    uiState: LogInOptionsScreenUiState,
    onBackClick: Function0<Any?>?,
    onGoogleClick: Function0<Any?>?,
    onPhoneClick: Function0<Any?>?,
    onSuccess: Function0<Any?>?,
    onStart: Function0<Any?>?,
    modifier: Modifier?,
    handler: ScreenCallbacks?,
    composer: Composer?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1552323474)
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.changed(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onBackClick)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onGoogleClick)) 256 else 128)
    }
    if ((defaultBits and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onPhoneClick)) 2048 else 1024)
    }
    if ((0x10 and defaultBits) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSuccess)) 16384 else 8192)
    }
    if ((defaultBits and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onStart)) 131072 else 65536)
    }
    val modifierDefault = defaultBits and 0x40
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 1048576 else 524288)
    }
    var handler2 = handler
    if ((changed and 0xc00000) == 0) {
        // When defaulted, handler reads as unchanged (4194304); its value is read from
        // LocalScreenCallbacks only when the body runs.
        dirty = dirty or (if ((defaultBits and 0x80) == 0 && composerImpl.changed(handler)) 8388608 else 4194304)
    }
    // Eight parameters: 0x492493 and 4793490 (0x492492) apply the same low-bit test over slots
    // 0-7.
    if ((dirty and 0x492493) == 4793490 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        val emptyModifier = Modifier
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaultBits and 0x80) != 0) {
                // 0xfe3fffff clears bits 22-24, the handler's slot. The xor test below then calls
                // changed(handler2).
                dirty = dirty and 0xfe3fffff.toInt()
            }
        } else {
            if (modifierDefault != 0) {
                modifier2 = emptyModifier
            }
            if ((defaultBits and 0x80) != 0) {
                handler2 = composerImpl.consume(LocalScreenCallbacks)
                dirty = dirty and 0xfe3fffff.toInt()
            }
        }
        composerImpl.endDefaults()
        composerImpl.startReplaceableGroup(956582463)
        val startChanged = (0x70000 and dirty) == 131072
        // With the handler slot cleared to 0, 0 xor 0xc00000 = 12582912 > 8388608, so
        // changed(handler2) decides. A slot reading unchanged (4194304) gives exactly 8388608
        // after the xor, which is not greater, so no comparison is made. A slot reading changed
        // (8388608) rebuilds directly, and so does onStart's slot reading changed (131072).
        val startEffectChanged = (((0x1c00000 and dirty) xor 0xc00000) > 8388608 && composerImpl.changed(handler2)) ||
            (dirty and 0xc00000) == 8388608 || startChanged
        var cachedStart = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (startEffectChanged || cachedStart === empty) {
            cachedStart = p7.c_2(onStart, handler2, null)
            composerImpl.updateRememberedValue(cachedStart)
        }
        val startEffect = cachedStart as Function2<Any?, Any?, Any?>
        composerImpl.endReplaceableGroup()
        // Keyed on Unit, so this effect starts when the call enters the composition and is not
        // restarted by recompositions. A rebuilt startEffect does not reach the effect that is
        // already running.
        composerImpl.call { LaunchedEffect(Unit, startEffect as suspend CoroutineScope.() -> Unit) }
        composerImpl.startReplaceableGroup(956587458)
        val uiStateBits = dirty and 0xe
        // The effect is rebuilt when uiState's slot reads changed (4) or onSuccess's slot reads
        // changed (16384). The LaunchedEffect below restarts on its own key.
        val stateEffectChanged = (uiStateBits == 4) || ((0xe000 and dirty) == 16384)
        var cachedState = composerImpl.rememberedValue()
        if (stateEffectChanged || cachedState === empty) {
            cachedState = p7.d_2(uiState, onSuccess, null)
            composerImpl.updateRememberedValue(cachedState)
        }
        val stateEffect = cachedState as Function2<Any?, Any?, Any?>
        composerImpl.endReplaceableGroup()
        // LaunchedEffect compares uiState itself to tell whether it changed.
        composerImpl.call { LaunchedEffect(uiState, stateEffect as suspend CoroutineScope.() -> Unit) }
        // The root fills the screen and paints the theme's surface color behind everything.
        val rootModifier = modifier2!!.fillMaxSize().background(
            Color(appColors(composerImpl).surface.toULong()),
            RectangleShape
        )
        composerImpl.startReplaceableGroup(733328855)
        val topStart = Alignment.TopStart
        val boxPolicy = composerImpl.call { rememberBoxMeasurePolicy(topStart, false) }
        composerImpl.startReplaceableGroup(-1323940314)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val nodeConstructor = ComposeUiNode.Constructor
        val boxContent = materializerOf(rootModifier) as ComposableLambda
        // The applier check is done once and reused for the two nested columns, which share this
        // composer's applier.
        val validApplier = composerImpl.applier is Applier<*>
        if (!validApplier) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            composerImpl.updateRememberedValue(boxKeyHash); composerImpl.apply(boxKeyHash, setKeyHash)
        }
        boxContent(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0); composerImpl.startReplaceableGroup(2058660585)
        val boxScope = BoxScopeInstance
        // emptyModifier is the bare Modifier, aligned to TopStart here for the back button.
        val backModifier = with(boxScope) { emptyModifier.align(topStart) }
        val backIcon = Icon.ArrowLeft
        val backColors = U6.a_2.h(appColors(composerImpl).fallbackColor, 0L, 0L, 0L, 0L, composerImpl, 30)
        val iconTint = appColors(composerImpl).onSurface
        val shifted = dirty shr 3
        // The back button's flags take onBackClick's slot moved from 1 down to 0 (shifted and
        // 0xe).
        p8.a_2.c(
            null, backModifier, false, null, 0L, backIcon, 0L, false, iconTint, backColors, onBackClick, null,
            composerImpl, 196614, shifted and 0xe, 2268
        )
        // The centered column has 20 scaled dp of horizontal padding, and its children are spaced
        // 24 scaled dp apart and centered horizontally.
        val columnModifier = with(boxScope) { emptyModifier.align(Alignment.Center) }.padding(
            horizontal = Dimens.scaledDp(20, composerImpl, 6)
        )
        val spacing = Arrangement.spacedBy(Dimens.scaledDp(24, composerImpl, 6))
        val centerHorizontally = Alignment.CenterHorizontally
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = composerImpl.call { columnMeasurePolicy(spacing, centerHorizontally) }
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnContent = materializerOf(columnModifier) as ComposableLambda
        if (!validApplier) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setKeyHash)
        }
        columnContent(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0); composerImpl.startReplaceableGroup(2058660585)
        val columnScope = ColumnScopeInstance
        // The title text in onSurface at 22 scaled sp, using the bold font.
        o7.b_2.d(
            "Log In", emptyModifier, appColors(composerImpl).onSurface, Dimens.scaledSp(composerImpl, 22), TextUnit.Unspecified,
            appFonts(composerImpl).bold, null, 3, 0, 0, null, null, composerImpl, 54, 0, 3920
        )
        // The error block expands and shrinks vertically over 250 ms while
        // uiState.displayErrorMessage is true. Its content is G7.A_2(uiState, 13).
        val errorContent = composableLambda(composerImpl, -1982904806, true, G7.A_2(uiState, 13))
        composerImpl.call {
            with(columnScope) {
                AnimatedVisibility(
                    uiState.displayErrorMessage,
                    enter = expandVertically(tween(250)),
                    exit = shrinkVertically(tween(250)),
                ) { errorContent.invoke(this, currentComposer, 0) }
            }
        }
        // The also call opens the inner column's first group right after the arrangement is built,
        // keeping the order -483455358, measure policy, -1323940314 that the closing calls unwind.
        val buttonsArrangement = Arrangement.spacedBy(Dimens.scaledDp(8, composerImpl, 6)).also { composerImpl.startReplaceableGroup(-483455358) }
        val buttonsPolicy = composerImpl.call { columnMeasurePolicy(buttonsArrangement, Alignment.Start) }
        composerImpl.startReplaceableGroup(-1323940314)
        val buttonsKeyHash = composerImpl.compoundKeyHash
        val buttonsLocals = composerImpl.currentCompositionLocalMap
        val buttonsContent = materializerOf(emptyModifier) as ComposableLambda
        if (!validApplier) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(buttonsPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(buttonsLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != buttonsKeyHash) {
            composerImpl.updateRememberedValue(buttonsKeyHash); composerImpl.apply(buttonsKeyHash, setKeyHash)
        }
        buttonsContent(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0); composerImpl.startReplaceableGroup(2058660585)
        // Both buttons fill the column width, and the inner column spaces them 8 scaled dp apart.
        val googleModifier = emptyModifier.fillMaxWidth(1.0f)
        val surfaceLowest = g6.E_2.SurfaceLowest
        val brandsStyle = IconStyle.Brands
        val googleIcon = Icon.Google
        val googleLoading = uiState.loadingSSO
        // The Google button shows loading from loadingSSO, while the phone button always passes
        // false. notLoadingSso goes into the same argument position for both buttons and the
        // sign-up text.
        app.ui.buttons.IconLabelButton(
            "Log In with Google", onGoogleClick, googleModifier, googleIcon, null, null, null, uiState.notLoadingSso, null,
            0.0f, null, surfaceLowest, googleLoading, null, brandsStyle, composerImpl, (shifted and 0x70) or 0xd86,
            24624, 10096
        )
        val mobileIcon = Icon.Mobile
        app.ui.buttons.IconLabelButton(
            "Log In with Phone", onPhoneClick, emptyModifier.fillMaxWidth(1.0f),
            mobileIcon, null, null, null, uiState.notLoadingSso, null, 0.0f, null, surfaceLowest, false, null, null,
            composerImpl, ((dirty shr 6) and 0x70) or 0xd86, 48, 30576
        )
        // These three closing sequences end, in reverse order, the buttons column, the title column
        // and the box.
        composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(-646053690)
        // Builds "New member? Create Account" with only "Create Account" in the bold font. pop
        // runs in finally, so the style stack is left balanced even if append throws.
        val builder = AnnotatedString.Builder()
        builder.append("New member?")
        builder.append(' ')
        val styleIndex = builder.pushStyle(SpanStyle(fontFamily = appFonts(composerImpl).bold))
        try {
            builder.append("Create Account")
        } finally {
            builder.pop(styleIndex)
        }
        val signUpText = builder.toAnnotatedString()
        composerImpl.endReplaceableGroup()
        val bodyStyle = appFonts(composerImpl).titleFont
        // Receives onBackClick as its second argument, with onBackClick's slot passed at the same
        // position (dirty and 0x70).
        o7.b_2.a(
            signUpText, onBackClick, emptyModifier, appColors(composerImpl).secondary, 0L, 0L, bodyStyle, null, 0, 0, 0,
            null, uiState.notLoadingSso, null, null, composerImpl, (dirty and 0x70) or 0x180, 0, 28592
        )
        // These two closing sequences end the centered column and then the box, in that order.
        composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(LoginScreenContent(
            uiState, onBackClick as () -> Unit, onGoogleClick as () -> Unit, onPhoneClick as () -> Unit,
            onSuccess as () -> Unit, onStart as () -> Unit, modifier2!!, handler2!!, changed, defaultBits
        ))
    }
}

/**
 * Shows survey responses in a lazy list under a top bar. While selectedQuestion holds a (CalneTec,
 * String?) pair, it also shows a modal bottom sheet of that question's responses. onLaunched runs
 * once through a DisposableEffect, back presses go to onBackClick, and a LaunchedEffect keyed on
 * uiState runs the effect built from uiState and onHealthProfileUpdated. selectedQuestion is
 * passed to the list content and to the sheet's select and dismiss handlers.
 */
fun UpdateHealthProfileScreen(
    uiState: SurveyResponsesScreenUiState,
    onLaunched: Function0<Any?>,
    onBackClick: Function0<Any?>,
    onSurveyResponseTextChange: Function3<Any?, Any?, Any?, Any?>,
    onMultipleChoiceResponseClick: Function3<Any?, Any?, Any?, Any?>,
    onHealthProfileUpdated: Function0<Any?>,
    modifier: Modifier?,
    scope: CoroutineScope?,
    handler: ScreenCallbacks?,
    composer: Composer?,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-2068470907)
    var dirty = if ((defaultBits and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        // uiState is compared with changedInstance, by identity, so an equal but new state object
        // reads as changed.
        changed or (if (composerImpl.changedInstance(uiState)) 4 else 2)
    } else {
        changed
    }
    if ((defaultBits and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onLaunched)) 32 else 16)
    }
    if ((4 and defaultBits) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onBackClick)) 256 else 128)
    }
    if ((defaultBits and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSurveyResponseTextChange)) 2048 else 1024)
    }
    if ((defaultBits and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onMultipleChoiceResponseClick)) 16384 else 8192)
    }
    if ((defaultBits and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onHealthProfileUpdated)) 131072 else 65536)
    }
    val modifierDefault = defaultBits and 0x40
    var modifier2 = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 1048576 else 524288)
    }
    var scope2 = scope
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x80) == 0 && composerImpl.changedInstance(scope)) 8388608 else 4194304)
    }
    var handler2 = handler
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaultBits and 0x100) == 0 && composerImpl.changed(handler)) 67108864 else 33554432)
    }
    // Nine parameters: 0x2492493 and 38347922 (0x2492492) apply the low-bit test over slots 0-8.
    if ((0x2492493 and dirty) == 38347922 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        val empty = Composer.Empty
        val emptyModifier = Modifier
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((0x80 and defaultBits) != 0) {
                // 0xfe3fffff clears the scope's slot (bits 22-24), and 0xf1ffffff clears the
                // handler's slot (bits 25-27).
                dirty = dirty and 0xfe3fffff.toInt()
            }
            if ((0x100 and defaultBits) != 0) {
                dirty = dirty and 0xf1ffffff.toInt()
            }
            modifier2 = modifier
        } else {
            modifier2 = if (modifierDefault != 0) emptyModifier else modifier
            if ((0x80 and defaultBits) != 0) {
                composerImpl.startReplaceableGroup(773894976); composerImpl.startReplaceableGroup(-492369756)
                val cached = composerImpl.rememberedValue()
                val scopeHolder = if (cached === empty) {
                    CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl))
                        .also { composerImpl.updateRememberedValue(it) }
                } else {
                    cached
                }
                composerImpl.endReplaceableGroup()
                scope2 = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composerImpl.endReplaceableGroup()
                dirty = dirty and 0xfe3fffff.toInt()
            }
            if ((0x100 and defaultBits) != 0) {
                handler2 = composerImpl.consume(LocalScreenCallbacks)
                dirty = dirty and 0xf1ffffff.toInt()
            }
        }
        composerImpl.endDefaults()
        composerImpl.startReplaceableGroup(1839048527)
        // selectedQuestion starts as null and uses structural equality, so writing an equal pair
        // does not invalidate its readers.
        var cachedSelection = composerImpl.rememberedValue()
        if (cachedSelection === empty) {
            cachedSelection = mutableStateOf<Any?>(null, structuralEqualityPolicy())
            composerImpl.updateRememberedValue(cachedSelection)
        }
        val selectedQuestion = cachedSelection as MutableState<Any?>
        composerImpl.endReplaceableGroup()
        composerImpl.call { TrackScreen("Update Health Profile") }
        composerImpl.startReplaceableGroup(1839052408)
        val launchedChanged = (dirty and 0x70) == 32
        // The same xor test as in LogInOptionsScreenContent, one slot higher. A cleared handler
        // slot gives 0 xor 0x6000000 = 100663296 > 67108864, so changed(handler2) decides.
        // onLaunched's slot reading changed (32) also rebuilds.
        val launchEffectChanged = (((0xe000000 and dirty) xor 0x6000000) > 67108864 && composerImpl.changed(handler2)) ||
            (dirty and 0x6000000) == 67108864 || launchedChanged
        var cachedLaunch = composerImpl.rememberedValue()
        if (launchEffectChanged || cachedLaunch === empty) {
            // checklist.ui.DisposableEffectHandler's kind 5 (out): onLaunched, then the host's styles (named by no file).
            cachedLaunch = { scope: DisposableEffectScope -> onLaunched(); scope.onDispose { } }
            composerImpl.updateRememberedValue(cachedLaunch)
        }
        val launchEffect = cachedLaunch as DisposableEffectScope.() -> DisposableEffectResult
        composerImpl.endReplaceableGroup()
        // Keyed on Unit, so onLaunched runs when the screen enters the composition and not on
        // recompositions. The empty onDispose does nothing when it leaves.
        composerImpl.call { DisposableEffect(Unit, launchEffect) }
        // onBackClick's slot (bits 7-9) moves down to slot 1, where p8.a_2.b takes onBackClick.
        val backBits = (dirty shr 3) and 0x70
        // While this screen is composed, the system back press calls onBackClick instead of the
        // default back action.
        composerImpl.call { BackHandler(onBack = onBackClick as () -> Unit) }
        composerImpl.startReplaceableGroup(1839059308)
        // Rebuilt when onHealthProfileUpdated reports changed or changedInstance(uiState) reports a
        // change.
        val updateEffectChanged = ((dirty and 0x70000) == 131072) or composerImpl.changedInstance(uiState)
        var cachedUpdate = composerImpl.rememberedValue()
        if (updateEffectChanged || cachedUpdate === empty) {
            cachedUpdate = j7.u_2(uiState, onHealthProfileUpdated, null)
            composerImpl.updateRememberedValue(cachedUpdate)
        }
        val updateEffect = cachedUpdate as Function2<Any?, Any?, Any?>
        composerImpl.endReplaceableGroup()
        // Keyed on uiState by equality. An equal new state keeps the running effect, while a
        // different one cancels it and starts updateEffect again.
        composerImpl.call { LaunchedEffect(uiState, updateEffect as suspend CoroutineScope.() -> Unit) }
        val fillMaxSize = Modifier.fillMaxSize()
        // The caller's modifier comes first, then fillMaxSize.
        val rootModifier = modifier2!!.then(fillMaxSize)
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = composerImpl.call { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val nodeConstructor = ComposeUiNode.Constructor
        val columnContent = materializerOf(rootModifier) as ComposableLambda
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setKeyHash)
        }
        // Unlike the other layouts in this file, the content is invoked directly and
        // startReplaceableGroup(2058660585) is opened afterwards.
        columnContent.invoke(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)
        // The kit's top bar (R8's p8.a_2.b over survey3's L_2, with J_2.Primary and the update's loading, which TopBarConfig doesn't carry).
        TopBars.TopBar(TopBarConfig("Health Profile", null, null, null, false, 16), onBackClick as () -> Unit, null, null, composerImpl, backBits, 12)
        // The list reuses the same fillMaxSize instance with a fixed background color rather than
        // a theme color.
        val listModifier = fillMaxSize.background(Color(4293981946L), RectangleShape)
        val spacing = Arrangement.spacedBy(Dimens.scaledDp(24, composerImpl, 6))
        val verticalPadding = Dimens.scaledDp(24, composerImpl, 6)
        val horizontalPadding = Dimens.scaledDp(16, composerImpl, 6)
        // 16 scaled dp at left and right and 24 scaled dp at top and bottom, in start, top, end,
        // bottom order.
        val contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        composerImpl.startReplaceableGroup(-1139741174)
        // The list content is rebuilt when changedInstance(uiState) reports a change or
        // onSurveyResponseTextChange's slot reads changed.
        val listChanged = composerImpl.changedInstance(uiState) or ((dirty and 0x1c00) == 2048)
        var cachedList = composerImpl.rememberedValue()
        if (listChanged || cachedList === empty) {
            cachedList = D7.d_2(uiState, onSurveyResponseTextChange, selectedQuestion, 6)
            composerImpl.updateRememberedValue(cachedList)
        }
        val listContent = cachedList as Function1<Any?, Any?>
        composerImpl.endReplaceableGroup()
        composerImpl.call {
            LazyColumn(listModifier, contentPadding = contentPadding, verticalArrangement = spacing, content = listContent as LazyListScope.() -> Unit)
        }
        composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
        // selectedQuestion holds a Pair or null; any other value makes this cast throw.
        val selection = selectedQuestion.value as Pair<*, *>?
        if (selection != null) {
            // selection.first must be a CalneTec and selection.second a String?, or the casts
            // throw.
            val insight = selection.first as CalneTec
            val response = selection.second as String?
            val sheetState = composerImpl.call { rememberModalBottomSheetState() }
            composerImpl.startReplaceableGroup(-1139608786)
            var cachedType = composerImpl.rememberedValue()
            if (cachedType === empty) {
                // insight.responseType must be a MultipleResponses, or a ClassCastException is
                // thrown. It is remembered without keys, as are the options and handlers below.
                cachedType = insight.responseType as MultipleResponses
                composerImpl.updateRememberedValue(cachedType)
            }
            val multipleResponse = cachedType as MultipleResponses
            composerImpl.endReplaceableGroup(); composerImpl.startReplaceableGroup(-1139606538)
            var cachedOptions = composerImpl.rememberedValue()
            if (cachedOptions === empty) {
                // The responses are converted to an ImmutableList before they reach the sheet
                // content.
                cachedOptions = (multipleResponse.responses as Iterable<*>).toImmutableList()
                composerImpl.updateRememberedValue(cachedOptions)
            }
            val options = cachedOptions as ImmutableList<*>
            composerImpl.endReplaceableGroup(); composerImpl.startReplaceableGroup(-1139602658)
            var cachedSelect = composerImpl.rememberedValue()
            if (cachedSelect === empty) {
                val selectHandler = j7.t_2(
                    onMultipleChoiceResponseClick, response, insight, scope2, sheetState, selectedQuestion
                )
                composerImpl.updateRememberedValue(selectHandler)
                cachedSelect = selectHandler
            }
            val onSelect = cachedSelect as Function1<Any?, Any?>
            composerImpl.endReplaceableGroup(); composerImpl.startReplaceableGroup(-1139587829)
            var cachedDismiss = composerImpl.rememberedValue()
            if (cachedDismiss === empty) {
                cachedDismiss = StateResetAction(selectedQuestion, 19)
                composerImpl.updateRememberedValue(cachedDismiss)
            }
            val onDismiss = cachedDismiss as Function0<Any?>
            composerImpl.endReplaceableGroup()
            a.a_2.d(
                onDismiss, emptyModifier, sheetState, 0.0f, 0L, 0L, 0L, null,
                composableLambda(composerImpl, 237118676, true, F7.z_2(8, options, onSelect)), composerImpl, 100663350, 248
            )
        }
    }
    // The restart lambda passes the resolved modifier2, scope2 and handler2 with changed or 1, so
    // the next pass fails the skip test.
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { c, _ ->
            UpdateHealthProfileScreen(
                uiState, onLaunched, onBackClick, onSurveyResponseTextChange, onMultipleChoiceResponseClick,
                onHealthProfileUpdated, modifier2, scope2, handler2, c, updateChangedFlags(changed or 1), defaultBits
            )
        }
    }
}

/**
 * selection is a TextRange's packed Long value. TextRange(selection) rebuilds the range from it
 * without unpacking start and end here.
 */
fun createTextFieldCharSequence(text: CharSequence, selection: Long, composition: TextRange?): TextFieldCharSequence {
    return TextFieldCharSequence(text, TextRange(selection), composition)
}

fun withFlowContext(flow: FlowCollector<Any?>, context: CoroutineContext): FlowCollector<Any?> {
    // A collector that is already a SendingCollector or NopCollector is returned unchanged, and
    // the context is not applied to it. Any other collector is wrapped in
    // UndispatchedContextCollector.
    return if (!(flow is SendingCollector<*> || flow is NopCollector)) UndispatchedContextCollector(flow, context) else flow
}

// Rebuilds span styles from Annotation spans whose value is a Base64-encoded parcel of tagged fields
fun toAnnotatedString(text: CharSequence?): AnnotatedString? {
    // A null input gives null rather than an empty AnnotatedString.
    if (text == null) {
        return null
    }
    // Text without spans becomes an AnnotatedString with no styles.
    if (text !is Spanned) {
        val plainText = text.toString()
        return AnnotatedString(plainText)
    }
    val spanned = text
    // Only Annotation spans are read, so other span types in the text are dropped.
    val annotations = spanned.getSpans(0, text.length, Annotation::class.java)
    val spanStyles = ArrayList<AnnotatedString.Range<SpanStyle>>()
    val lastIndex = annotations.size - 1
    if (lastIndex >= 0) {
        var index = 0
        while (true) {
            val annotation = annotations[index]
            // Annotations with any other key are skipped.
            if (annotation.key == "androidx.compose.text.SpanStyle") {
                val spanStart = spanned.getSpanStart(annotation)
                val spanEnd = spanned.getSpanEnd(annotation)
                val encoded = annotation.value
                val parcel = Parcel.obtain()
                // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
                // IllegalArgumentException.
                val bytes = Base64.decode(encoded, 0)
                parcel.unmarshall(bytes, 0, bytes.size)
                // Rewinds so that reading starts at the first tag byte.
                parcel.setDataPosition(0)
                // Each field stays unspecified or null unless its tag appears. A tag that appears
                // twice keeps the last value read.
                var color = Color.Unspecified.value.toLong()
                var fontSize = TextUnit.Unspecified
                var background = color
                var letterSpacing = fontSize
                var fontWeight: FontWeight? = null
                var fontStyle: FontStyle? = null
                var fontSynthesis: FontSynthesis? = null
                var fontFeatureSettings: String? = null
                var baselineShift: BaselineShift? = null
                var textGeometricTransform: TextGeometricTransform? = null
                var textDecoration: TextDecoration? = null
                var shadow: Shadow? = null
                while (true) {
                    val source = parcel
                    // Any field needs a tag byte plus at least one value byte, so parsing ends
                    // when one byte or fewer remains.
                    if (source.dataAvail() <= 1) {
                        break
                    }
                    // Each field is a one-byte tag followed by its value. An unknown tag consumes
                    // only its own byte, and the next byte is read as a tag.
                    when (source.readByte().toInt()) {
                        // The color is a Long of 8 bytes.
                        1 -> if (source.dataAvail() >= 8) {
                            color = source.readLong()
                            continue
                        }
                        // Needs 5 bytes for the value read by decodeTextUnit. Tag 7 (letter
                        // spacing) uses the same reader and the same check.
                        2 -> if (source.dataAvail() >= 5) {
                            fontSize = decodeTextUnit(source)
                            continue
                        }
                        // FontWeight's constructor throws when the weight read is outside 1..1000.
                        3 -> if (source.dataAvail() >= 4) {
                            val weight = source.readInt()
                            fontWeight = FontWeight(weight)
                            continue
                        }
                        4 -> if (source.dataAvail() >= 1) {
                            val styleByte = source.readByte().toInt()
                            // Byte 1 gives FontStyle(1) and any other byte gives FontStyle(0). The
                            // writer uses the same rule, so values 0 and 1 survive a round trip.
                            val style = if (styleByte == 0 || styleByte != 1) 0 else 1
                            fontStyle = FontStyle(style)
                            continue
                        }
                        5 -> if (source.dataAvail() >= 1) {
                            val synthesisByte = source.readByte().toInt()
                            // Bytes 0 to 3 map to themselves, and any other byte maps to 0.
                            // Example: 3 skips every assignment and stays 3, and 2 reaches the
                            // inner else and gives 2.
                            var synthesis = 3
                            if (synthesisByte != 0) {
                                if (synthesisByte == 1) {
                                    synthesis = 1
                                } else if (synthesisByte != 3) {
                                    synthesis = if (synthesisByte == 2) 2 else 0
                                }
                            } else {
                                synthesis = 0
                            }
                            fontSynthesis = FontSynthesis(synthesis)
                            continue
                        }
                        6 -> {
                            // Unlike every other tag, tag 6 reads its string without a dataAvail()
                            // check.
                            fontFeatureSettings = source.readString()
                            continue
                        }
                        7 -> if (source.dataAvail() >= 5) {
                            letterSpacing = decodeTextUnit(source)
                            continue
                        }
                        8 -> if (source.dataAvail() >= 4) {
                            val shift = source.readFloat()
                            baselineShift = BaselineShift(shift)
                            continue
                        }
                        // Two floats, scaleX and skewX, take 8 bytes.
                        9 -> if (source.dataAvail() >= 8) {
                            val scaleX = source.readFloat()
                            val skewX = source.readFloat()
                            textGeometricTransform = TextGeometricTransform(scaleX, skewX)
                            continue
                        }
                        10 -> if (source.dataAvail() >= 8) {
                            background = source.readLong()
                            continue
                        }
                        11 -> if (source.dataAvail() >= 4) {
                            val flags = source.readInt()
                            // Bit 0 of the flags means underline and bit 1 means line-through.
                            // When both are set, the two decorations' bits are OR-ed into one
                            // value. When neither is set, the result is TextDecoration.None.
                            val lineThrough = (flags and 2) != 0
                            val underline = (flags and 1) != 0
                            val lineThroughDecoration = TextDecoration.LineThrough
                            val underlineDecoration = TextDecoration.Underline
                            if (lineThrough && underline) {
                                val decorations = listOf(lineThroughDecoration, underlineDecoration)
                                var mask = 0
                                val count = decorations.size
                                for (i in 0 until count) {
                                    val decoration = decorations[i]
                                    mask = decoration.mask or mask
                                }
                                textDecoration = TextDecoration(mask)
                                continue
                            }
                            textDecoration = if (lineThrough) {
                                lineThroughDecoration
                            } else if (underline) {
                                underlineDecoration
                            } else {
                                TextDecoration.None
                            }
                            continue
                        }
                        // 20 bytes is an 8-byte color plus three 4-byte floats: offset x, offset y
                        // and blur radius.
                        12 -> if (source.dataAvail() >= 20) {
                            val shadowColor = source.readLong()
                            val offset = Offset(source.readFloat(), source.readFloat())
                            val blurRadius = source.readFloat()
                            shadow = Shadow(Color(shadowColor.toULong()), offset, blurRadius)
                            continue
                        }
                        else -> continue
                    }
                    // Reached only when a tag's value does not fit in the bytes left. It ends
                    // parsing for this span, and the fields read so far are kept.
                    break
                }
                // Colors were stored as the Color's raw Long and come back through toULong, which
                // keeps all 64 bits.
                val spanStyle = SpanStyle(
                    Color(color.toULong()), fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings,
                    letterSpacing, baselineShift, textGeometricTransform, null, Color(background.toULong()), textDecoration,
                    shadow
                )
                // The range uses the Annotation span's own start and end in the source text.
                spanStyles.add(AnnotatedString.Range(spanStyle, spanStart, spanEnd))
            }
            // The outer loop runs only when there is at least one annotation, and it stops after
            // the last one.
            if (index == lastIndex) {
                break
            }
            index++
        }
    }
    val plainText = text.toString()
    // Overlapping ranges stay separate entries in the style list.
    return AnnotatedString(plainText, spanStyles)
}

// Reads a unit type byte (1 sp, 2 em, anything else unspecified) and, unless unspecified, its
// float value: the TextUnit layout that toCharSequence writes.
private fun decodeTextUnit(source: Parcel): TextUnit {
    val type = when (source.readByte().toInt()) {
        1 -> TextUnitType.Sp
        2 -> TextUnitType.Em
        else -> TextUnitType.Unspecified
    }
    if (type == TextUnitType.Unspecified) {
        return TextUnit.Unspecified
    }
    // Reads the 4-byte float after the type byte; the caller's 5-byte check covers both.
    return TextUnit(source.readFloat(), type)
}

/**
 * Writes each SpanStyle range as an Annotation span keyed "androidx.compose.text.SpanStyle". The
 * span's value is the encoded string of tagged fields that toAnnotatedString reads back.
 */
fun toCharSequence(annotatedString: AnnotatedString): CharSequence {
    var spanStyles: List<*> = emptyList<Any?>()
    val styles = annotatedString.spanStylesOrNull
    // With no span styles, the plain String is returned instead of a SpannableString.
    val empty = (styles ?: spanStyles).isEmpty()
    val text = annotatedString.text
    if (empty) {
        return text
    }
    val spannable = SpannableString(text)
    // One encoder is reused for every range. reset() runs before each range so that fields from
    // one range do not carry into the next.
    val encoder = EncodeHelper()
    if (styles != null) {
        spanStyles = styles
    }
    val size = spanStyles.size
    for (i in 0 until size) {
        val range = spanStyles[i] as AnnotatedString.Range<*>
        val style = range.item as SpanStyle
        encoder.reset()
        // style.fontFamily and style.localeList are never written here, so they are lost on a round
        // trip through toAnnotatedString.
        val foreground = style.color
        val unspecifiedColor = Color.Unspecified
        if (foreground != unspecifiedColor) {
            encoder.encode(1.toByte())
            val color = style.color
            encoder.encode(color)
        }
        val unspecifiedUnit = TextUnit.Unspecified
        val fontSize = style.fontSize
        val fontSizeUnspecified = fontSize == unspecifiedUnit
        // The synthesis value 2 keeps this initial 2 because none of the branches below assigns
        // it. Example: value 2 is not 0 or 1, and value != 2 is false.
        var synthesisCode = 2
        if (!fontSizeUnspecified) {
            encoder.encode(2.toByte())
            encoder.encode(fontSize)
        }
        val fontWeight = style.fontWeight
        if (fontWeight != null) {
            encoder.encode(3.toByte())
            encoder.encode(fontWeight.weight)
        }
        val fontStyle = style.fontStyle
        if (fontStyle != null) {
            encoder.encode(4.toByte())
            val value = fontStyle.value
            // Value 1 is written as 1 and anything else as 0, matching the reader's rule.
            encoder.encode(if (value == 0 || value != 1) 0.toByte() else 1.toByte())
        }
        val fontSynthesis = style.fontSynthesis
        if (fontSynthesis != null) {
            encoder.encode(5.toByte())
            val value = fontSynthesis.value
            if (value != 0) {
                if (value == 1) {
                    synthesisCode = 1
                } else if (value != 2) {
                    synthesisCode = if (value == 3) 3 else 0
                }
            } else {
                synthesisCode = 0
            }
            encoder.encode(synthesisCode.toByte())
        }
        val fontFeatureSettings = style.fontFeatureSettings
        if (fontFeatureSettings != null) {
            encoder.encode(6.toByte())
            encoder.encode(fontFeatureSettings)
        }
        val letterSpacing = style.letterSpacing
        if (letterSpacing != unspecifiedUnit) {
            encoder.encode(7.toByte())
            encoder.encode(letterSpacing)
        }
        val baselineShift = style.baselineShift
        if (baselineShift != null) {
            encoder.encode(8.toByte())
            encoder.encode(baselineShift.multiplier)
        }
        val textGeometricTransform = style.textGeometricTransform
        if (textGeometricTransform != null) {
            encoder.encode(9.toByte())
            encoder.encode(textGeometricTransform.scaleX)
            encoder.encode(textGeometricTransform.skewX)
        }
        val background = style.background
        if (background != unspecifiedColor) {
            encoder.encode(10.toByte())
            encoder.encode(background)
        }
        val textDecoration = style.textDecoration
        if (textDecoration != null) {
            encoder.encode(11.toByte())
            // The decoration mask is written as an Int. The reader treats bit 0 as underline and
            // bit 1 as line-through, which are TextDecoration's own mask bits.
            encoder.encode(textDecoration.mask)
        }
        val shadow = style.shadow
        if (shadow != null) {
            encoder.encode(12.toByte())
            encoder.encode(shadow.color)
            val offset = shadow.offset
            encoder.encode(offset.x)
            encoder.encode(offset.y)
            encoder.encode(shadow.blurRadius)
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
        // range does not join the span.
        spannable.setSpan(
            Annotation("androidx.compose.text.SpanStyle", encoder.encodedString()),
            range.start,
            range.end,
            33
        )
    }
    return spannable
}

/**
 * An IntArray is widened into a new LongArray, and a LongArray is returned as the same instance.
 * Anything else, including null, gives null. Example: [1, -2] becomes [1L, -2L].
 */
fun toLongArray(serializable: Serializable?): LongArray? {
    if (serializable is IntArray) {
        val longs = LongArray(serializable.size)
        for (i in serializable.indices) {
            longs[i] = serializable[i].toLong()
        }
        return longs
    }
    if (serializable is LongArray) {
        return serializable
    }
    return null
}

// Moves back by count code points; -1 on a broken surrogate pair or an out-of-range start
fun offsetBackwardByCodePoints(index: Int, count: Int, text: CharSequence): Int {
    // index must lie in 0..length and count must be non-negative, or the result is -1. A count of
    // 0 returns index unchanged.
    var position = index
    var remaining = count
    val length = text.length
    if (position >= 0 && length >= position) {
        if (remaining < 0) {
            return -1
        }
        // Example: "a😀" is a, high, low. From index 3 with count 1, the low surrogate at 2 sets
        // expectHigh, and the high surrogate at 1 completes the pair, returning 1. Running past
        // the start without a pending pair returns 0.
        while (true) {
            var expectHigh = false
            while (true) {
                if (remaining == 0) {
                    return position
                }
                if (--position < 0) {
                    if (expectHigh) {
                        return -1
                    }
                    return 0
                }
                val ch = text[position]
                if (expectHigh) {
                    if (!Character.isHighSurrogate(ch)) {
                        return -1
                    }
                    remaining--
                    break
                }
                if (!Character.isSurrogate(ch)) {
                    remaining--
                    continue
                }
                if (Character.isHighSurrogate(ch)) {
                    return -1
                }
                expectHigh = true
            }
        }
    }
    return -1
}

// Moves forward by count code points; -1 on a broken surrogate pair or an out-of-range start
fun offsetForwardByCodePoints(index: Int, count: Int, text: CharSequence): Int {
    // Same range rules as offsetBackwardByCodePoints. A count larger than the code points left
    // returns length, unless a high surrogate ends the text, which gives -1.
    var position = index
    var remaining = count
    val length = text.length
    if (position >= 0 && length >= position) {
        if (remaining < 0) {
            return -1
        }
        // Example: "😀a" is high, low, a. From index 0 with count 1, the high surrogate moves to 1
        // and sets expectLow, and the low surrogate at 1 moves to 2 and returns 2. A low surrogate
        // met first returns -1.
        while (true) {
            var expectLow = false
            while (true) {
                if (remaining == 0) {
                    return position
                }
                if (position >= length) {
                    if (expectLow) {
                        return -1
                    }
                    return length
                }
                val ch = text[position]
                if (expectLow) {
                    if (!Character.isLowSurrogate(ch)) {
                        return -1
                    }
                    remaining--
                    position++
                    break
                }
                if (!Character.isSurrogate(ch)) {
                    remaining--
                    position++
                    continue
                }
                if (Character.isLowSurrogate(ch)) {
                    return -1
                }
                position++
                expectLow = true
            }
        }
    }
    return -1
}

/**
 * fraction is not clamped: 0 gives start's values, 1 gives stop's, and values outside 0..1
 * extrapolate. Example: blur radii 2 and 6 at fraction 0.5 give 4.
 */
fun lerpShadow(start: Shadow, stop: Shadow, fraction: Float): Shadow {
    val color = lerp(start.color, stop.color, fraction)
    val startOffset = start.offset
    val startX = startOffset.x
    val stopOffset = stop.offset
    val offset = Offset(
        lerp(startX, stopOffset.x, fraction),
        lerp(startOffset.y, stopOffset.y, fraction)
    )
    val blurRadius = lerp(start.blurRadius, stop.blurRadius, fraction)
    return Shadow(color, offset, blurRadius)
}

// TimeoutCoroutine is package-private in kotlinx.coroutines, so this runs only for a coroutine the
// library itself created; withTimeout and withTimeoutOrNull below go through the library.
fun setupTimeout(coroutine: TimeoutCoroutine<Any?, Any?>, block: Function2<Any?, Any?, Any?>): Any? {
    // Schedules the coroutine itself to run after coroutine.time. The returned handle is disposed
    // when the coroutine completes, so the timer is cancelled once the block finishes.
    val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    coroutine.disposeOnCompletion(handle)
    var result: Any?
    try {
        // Runs the block on the current thread until it first suspends, with the TimeoutCoroutine
        // as both receiver and completion. Anything thrown before that becomes
        // CompletedExceptionally.
        result = (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        result = CompletedExceptionally(e, false)
    }
    var outcome: Any? = COROUTINE_SUSPENDED
    if (result !== outcome) {
        // A suspended start skips this block and returns COROUTINE_SUSPENDED. Otherwise
        // makeCompletingOnce records the result, unless the coroutine was already completing.
        val state = coroutine.makeCompletingOnce(result)
        // When makeCompletingOnce returns COMPLETING_WAITING_CHILDREN, COROUTINE_SUSPENDED is also
        // returned.
        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedExceptionally) {
                val cause = state.cause
                // Any failure other than this coroutine's own timeout is rethrown. This includes a
                // timeout raised by a nested coroutine, which carries a different coroutine.
                if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                    throw cause
                }
                // For this coroutine's own timeout, a block that threw has its exception rethrown.
                // A block that returned normally has its result returned, even though the timer
                // fired.
                if (result is CompletedExceptionally) {
                    throw result.cause
                }
            } else {
                // unboxState unwraps a normal completion state into the block's value.
                result = state.unboxState()
            }
            outcome = result
        }
    }
    return outcome
}

/**
 * countOrElement must be non-null, or the !! throws NullPointerException before the block runs.
 * value is passed to the block as its argument.
 */
suspend fun withContextUndispatched(
    context: CoroutineContext,
    value: Any?,
    countOrElement: Any?,
    block: Function2<Any?, Any?, Any?>
): Any? {
    // The library's withContextUndispatched: updateThreadContext changes the context, the block
    // runs under a StackFrameContinuation (package-private there, so it is created by the library),
    // and restoreThreadContext puts the context back whether the block returns, suspends or throws.
    return kotlinx.coroutines.flow.internal.withContextUndispatched(
        context, value, countOrElement!!, block as suspend (Any?) -> Any?
    )
}

suspend fun withUndispatchedContext(context: CoroutineContext, value: FlowCollector<Any?>, block: Function2<Any?, Any?, Any?>): Any? {
    // countOrElement is threadContextElements(context), which is what updateThreadContext applies
    // and restoreThreadContext later restores.
    return withContextUndispatched(context, value, threadContextElements(context), block)
}

suspend fun withTimeout(timeMillis: Long, block: Function2<Any?, Any?, Any?>): Any? {
    // A non-positive timeout throws before the block runs. Example: 0 throws here, while 1 reaches
    // the library.
    if (timeMillis <= 0L) {
        throw TimeoutCancellationException("Timed out immediately", null)
    }
    // The library's withTimeout runs setupTimeout on its own TimeoutCoroutine.
    return kotlinx.coroutines.withTimeout(timeMillis, block as suspend CoroutineScope.() -> Any?)
}

suspend fun withTimeoutOrNull(timeMillis: Long, block: Function2<Any?, Any?, Any?>): Any? {
    // A non-positive timeout returns null without running the block.
    if (timeMillis <= 0L) {
        return null
    }
    // The library's withTimeoutOrNull runs setupTimeout on its own TimeoutCoroutine and turns only
    // the timeout raised by that coroutine into null; one raised inside the block is rethrown.
    return kotlinx.coroutines.withTimeoutOrNull(timeMillis, block as suspend CoroutineScope.() -> Any?)
}

// Runs a composable from the functions above, which hold the composer themselves as compiled
// composables do.
private fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

// The app's colors and fonts as provided to this part of the composition.
private fun appColors(composer: Composer): FenleRexV2Colors =
    composer.consume(FenleRexColors.materialTheme) as FenleRexV2Colors

/**
 * Reads theme.TypographyLocals.localFonts from the current composition. The callers use its bold
 * and titleFont entries.
 */
private fun appFonts(composer: Composer): ColorPalette =
    composer.consume(theme.TypographyLocals.localFonts)
