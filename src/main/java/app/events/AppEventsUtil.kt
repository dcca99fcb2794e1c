/*
 * Wires Jetpack Compose building blocks straight to the Composer, and adds small helpers for
 * rounded rectangles, URL query parameters, futures, JSON lookups and a persisted app-events file.
 * The composable methods take a Composer and a changedFlags mask, and some also take a
 * defaultFlags mask. Most of them fold these into a dirty mask, skip the body when every parameter
 * reads as unchanged, fill in defaults, emit a node or call a library composable, and then give
 * the restart scope a lambda that calls the method again with bit 0 of changedFlags set. Groups
 * opened on the composer must be closed in reverse order inside the same call. Among the
 * non-composable helpers, only readAndClearStore and persistEvents share anything: the same file
 * in the app's private files directory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)

package app.events

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.containsInclusive
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.checklist.ui.UiActionLambda
import app.profile.DispatchingLambda
import app.review.UiActionHandler
import app.tasks2.FutureCallback
import app.tasks2.ListenableFuture
import app.tasks2.Task2
import app.ui.colors.FenleRexColors
import app.ui.colors.FenleRexV2Colors
import com.facebook.FacebookSdk
import com.facebook.appevents.PersistedEvents
import com.facebook.internal.Utility
import com.google.common.base.Strings
import com.google.common.util.concurrent.Uninterruptibles
import dimens.Dimens
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValuesBuilder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONException
import org.json.JSONObject

object AppEventsUtil {

    /**
     * Registers a back-press callback with the dispatcher from LocalOnBackPressedDispatcherOwner,
     * tied to LocalLifecycleOwner, and the callback invokes the latest onBack. In defaultFlags,
     * bit 0 means enabled was omitted and becomes true, and bit 1 marks onBack as defaulted. Each
     * parameter owns a three-bit slot in the flags, starting at bit 1.
     */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: (() -> Unit)?, composer: Composer, changedFlags: Int, defaultFlags: Int) {
        var isEnabled = enabled
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-361453782)
        // A defaulted enabled gets slot value 6 without any changed() call, so comparing it costs
        // nothing and it never counts as changed.
        val enabledDefault = defaultFlags and 1
        var dirty: Int
        if (enabledDefault != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 6 == 0) {
            // changed() compares against the value stored in the slot table by the previous
            // composition and stores the new one. 4 records a difference and 2 records the same
            // value.
            dirty = (if (composerImpl.changed(isEnabled)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (defaultFlags and 2 != 0) {
            // The onBack slot sits at bits 4–6, so its values are 0x30 when defaulted, 32 when
            // changed and 16 when unchanged.
            dirty = dirty or 0x30
        } else if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.changed(onBack)) 32 else 16
        }
        // 0x13 keeps bit 0 plus the low bit of the first two parameter slots. 18 = 2 + 16 means
        // enabled and onBack both read as unchanged and bit 0 is clear. Only then, and only if skipping
        // also agrees, is the body bypassed.
        if (dirty and 0x13 == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (enabledDefault != 0) {
                isEnabled = true
            }
            // The State's value is refreshed on every composition. The long-lived callback below
            // therefore calls whatever onBack was last passed, without being recreated.
            val currentOnBack = (@Composable { rememberUpdatedState(onBack) } as (Composer, Int) -> State<(() -> Unit)?>)(composerImpl, 0)
            composerImpl.startReplaceableGroup(-971159753)
            // rememberedValue returns the next slot's content, or Composer.Empty on first
            // composition. The same check-then-store pattern is used for every remembered value in
            // this file.
            var callbackHolder = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (callbackHolder === empty) {
                // The callback is created only once, with the first isEnabled. Later changes reach
                // it only through the side effect below, which is rebuilt whenever the callback or
                // isEnabled changes.
                callbackHolder = object : OnBackPressedCallback(isEnabled) {
                    override fun handleOnBackPressed() {
                        (currentOnBack.value as () -> Unit).invoke()
                    }
                }
                composerImpl.updateRememberedValue(callbackHolder)
            }
            val backCallback = callbackHolder as OnBackPressedCallback
            composerImpl.endReplaceableGroup()
            composerImpl.startReplaceableGroup(-971159481)
            // The callback is remembered, so after the first composition changed(backCallback)
            // reads false and isEnabled drives the rebuild. For example, enabled going from false
            // to true makes changed(isEnabled) true, and a new lambda capturing true is stored.
            val enabledChanged = composerImpl.changed(backCallback) or composerImpl.changed(isEnabled)
            var effectHolder = composerImpl.rememberedValue()
            if (enabledChanged || effectHolder === empty) {
                val enabledNow = isEnabled
                effectHolder = { backCallback.isEnabled = enabledNow }
                composerImpl.updateRememberedValue(effectHolder)
            }
            val enabledEffect = effectHolder as () -> Unit
            composerImpl.endReplaceableGroup()
            // recordSideEffect defers the lambda until the composition's changes are applied.
            // backCallback.isEnabled is therefore updated after a successful composition, not
            // while composing.
            composerImpl.recordSideEffect(enabledEffect)
            // The owner is searched in this order: the composition local first, then the view tree
            // from the current View, then the Context chain. The exception below is thrown only
            // when all three come up empty.
            val dispatcherOwner = (@Composable { LocalOnBackPressedDispatcherOwner.current } as (Composer, Int) -> OnBackPressedDispatcherOwner?)(composerImpl, 0)
            if (dispatcherOwner == null) {
                throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            }
            val onBackPressedDispatcher = dispatcherOwner.onBackPressedDispatcher
            val lifecycleOwner = composerImpl.consume(LocalLifecycleOwner) as LifecycleOwner
            composerImpl.startReplaceableGroup(-971159120)
            // The registration lambda is rebuilt when the dispatcher, the lifecycle owner or the
            // callback instance differs from the last composition.
            val ownersChanged = composerImpl.changed(onBackPressedDispatcher) or composerImpl.changed(lifecycleOwner) or
                composerImpl.changed(backCallback)
            var disposableHolder = composerImpl.rememberedValue()
            if (ownersChanged || disposableHolder === empty) {
                // Registering through the lifecycle owner lets the dispatcher tie the callback to
                // that lifecycle. The onDispose block removes it when the effect's keys change or
                // this call leaves the composition, before any new registration runs.
                disposableHolder = { effectScope: DisposableEffectScope ->
                    onBackPressedDispatcher.addCallback(lifecycleOwner, backCallback)
                    effectScope.onDispose { backCallback.remove() }
                }
                composerImpl.updateRememberedValue(disposableHolder)
            }
            val registerEffect = disposableHolder as DisposableEffectScope.() -> DisposableEffectResult
            composerImpl.endReplaceableGroup()
            (@Composable { DisposableEffect(lifecycleOwner, onBackPressedDispatcher, registerEffect) } as (Composer, Int) -> Unit)(composerImpl, 0)
        }
        // A non-null scope means this group can be recomposed on its own, and it then needs a way
        // to re-enter this method.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            val restartEnabled = isEnabled
            // restartEnabled is the resolved value, so a defaulted enabled comes back as true.
            // updateChangedFlags with bit 0 set marks the re-entry as a forced recomposition.
            scope.updateScope { c, _ -> backHandler(restartEnabled, onBack, c, updateChangedFlags(changedFlags or 1), defaultFlags) }
        }
    }

    /**
     * Shows items in a HorizontalPager inside a layout node with a top-start box measure policy
     * that carries modifier. Bits 0–4 of defaultFlags mark items, modifier, state, arrangement and
     * selection as defaulted. The defaults are the empty Modifier, a remembered pager state whose
     * page count comes from items, zero PaddingValues and a composition-scoped coroutine scope.
     */
    @JvmStatic
    fun drawItems(
        items: ImmutableList<*>,
        modifier: Modifier?,
        state: PagerState?,
        arrangement: PaddingValues?,
        selection: CoroutineScope?,
        composer: Composer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(663660392)
        var dirty: Int
        if (defaultFlags and 1 != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 6 == 0) {
            dirty = (if (composerImpl.changed(items)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        val modifierDefault = defaultFlags and 2
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        }
        var resolvedState = state
        if (changedFlags and 0x180 == 0) {
            // A defaulted state reports 128 (same) without consulting the composer. Its slot is
            // cleared later, once the real default is computed.
            dirty = dirty or if (defaultFlags and 4 == 0 && composerImpl.changed(state)) 256 else 128
        }
        val arrangementDefault = defaultFlags and 8
        var resolvedArrangement = arrangement
        if (arrangementDefault != 0) {
            dirty = dirty or 0xc00
        } else if (changedFlags and 0xc00 == 0) {
            dirty = dirty or if (composerImpl.changed(arrangement)) 2048 else 1024
        }
        var resolvedSelection = selection
        if (changedFlags and 0x6000 == 0) {
            // changedInstance compares by reference rather than by equals, so a new scope object
            // with equal contents still counts as changed.
            dirty = dirty or if (defaultFlags and 0x10 == 0 && composerImpl.changedInstance(selection)) 16384 else 8192
        }
        // 9362 = 2 + 16 + 128 + 1024 + 8192. Each of the five three-bit parameter slots, starting
        // at bit 1, must hold its low "unchanged" value and bit 0 must be clear before skipping is
        // consulted. Otherwise the body runs.
        if (dirty and 0x2493 == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            val empty = Composer.Empty
            val emptyModifier = Modifier
            // When bit 0 of changedFlags is set and defaultsInvalid is false, the defaults are not
            // recomputed. The slots of defaulted state and selection are zeroed instead, so no
            // later mask treats them as known.
            if (changedFlags and 1 != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if (defaultFlags and 4 != 0) {
                    dirty = dirty and (0x380).inv()
                }
                if (defaultFlags and 0x10 != 0) {
                    dirty = dirty and (0xe000).inv()
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier
                }
                if (defaultFlags and 4 != 0) {
                    composerImpl.startReplaceableGroup(-795777866)
                    // (dirty and 0xe) == 4 only when items is reported changed. The page-count
                    // holder is then rebuilt from the new items.
                    val itemsChanged = dirty and 0xe == 4
                    var initialHolder = composerImpl.rememberedValue()
                    if (itemsChanged || initialHolder === empty) {
                        initialHolder = UiActionLambda(items, 11)
                        composerImpl.updateRememberedValue(initialHolder)
                    }
                    val pageCount = initialHolder as () -> Int
                    composerImpl.endReplaceableGroup()
                    // rememberPagerState keeps one state per composition position. pageCount is a
                    // lambda, so the count is read when the pager asks for it, not just once here.
                    resolvedState = (@Composable { rememberPagerState(pageCount = pageCount) } as (Composer, Int) -> PagerState)(composerImpl, 0)
                    dirty = dirty and (0x380).inv()
                }
                if (arrangementDefault != 0) {
                    // Zero padding on both axes is the default when arrangement was omitted.
                    resolvedArrangement = PaddingValues(0.dp, 0.dp)
                }
                if (defaultFlags and 0x10 != 0) {
                    composerImpl.startReplaceableGroup(773894976)
                    composerImpl.startReplaceableGroup(-492369756)
                    val remembered = composerImpl.rememberedValue()
                    // This follows the rememberCoroutineScope pattern. The scope is created once,
                    // and its holder cancels it when this call leaves the composition.
                    val scopeHolder = if (remembered === empty) CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)).also { composerImpl.updateRememberedValue(it) } else remembered
                    composerImpl.endReplaceableGroup()
                    resolvedSelection = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    composerImpl.endReplaceableGroup()
                    dirty = dirty and (0xe000).inv()
                }
            }
            composerImpl.endDefaults()
            // By this point resolvedState holds either the caller's state, the default built
            // above, or the value captured by the restart lambda.
            val pagerState = resolvedState!!
            (@Composable { rememberUpdatedState(pagerState.currentPage) } as (Composer, Int) -> State<Int>)(composerImpl, 0)
            composerImpl.startReplaceableGroup(-795770135)
            var selectedHolder = composerImpl.rememberedValue()
            if (selectedHolder === empty) {
                selectedHolder = mutableStateOf<Any?>(null, structuralEqualityPolicy())
                composerImpl.updateRememberedValue(selectedHolder)
            }
            composerImpl.endReplaceableGroup()
            composerImpl.startReplaceableGroup(733328855)
            // Opens the groups for the enclosing layout node. They are closed in reverse order at
            // the end of the else branch, and a mismatch corrupts the slot table.
            val measurePolicy = (@Composable { rememberBoxMeasurePolicy(Alignment.TopStart, false) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val skippableContent = materializerOf(resolvedModifier!!) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            // inserting is true only while this node is first created. Later compositions reuse
            // the existing node.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            // Updater.set writes to the node on insertion or when the value differs from the one
            // stored last time.
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when inserting or when the stored value differs from
            // compositeKeyHash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                composerImpl.updateRememberedValue(compositeKeyHash)
                composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // Applies the materialized resolvedModifier to the node, so the caller's modifier
            // sizes and decorates the box rather than the pager.
            skippableContent(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            // boxScope holds PageSize.Fill and is passed as the pager's page size, so each page
            // fills the pager's width.
            val boxScope = PageSize.Fill
            composerImpl.startReplaceableGroup(1461210327)
            val itemsChangedForContent = dirty and 0xe == 4
            var contentHolder = composerImpl.rememberedValue()
            // The page keys are rebuilt only when items changes or on first composition.
            if (itemsChangedForContent || contentHolder === empty) {
                contentHolder = DispatchingLambda(items, 22)
                composerImpl.updateRememberedValue(contentHolder)
            }
            val listContent = contentHolder as (Int) -> Any
            composerImpl.endReplaceableGroup()
            // composableLambda stores the lambda in the slot table under this key, so later
            // compositions update that same instance instead of replacing it.
            val pageContent = composableLambda(composerImpl, 1386110527, true, m7.b_2(items)) as @Composable PagerScope.(Int) -> Unit
            (@Composable {
                // The pager itself gets the plain Modifier, because the caller's modifier was
                // already applied to the enclosing node.
                HorizontalPager(
                    pagerState, emptyModifier, resolvedArrangement!!, boxScope, 0, 0.dp, key = listContent, pageContent = pageContent,
                )
            } as (Composer, Int) -> Unit)(composerImpl, 0)
            // Closes, in order, the content group, the node, the -1323940314 group and the
            // 733328855 group.
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda passes back the resolved values. With bit 0 set and defaults
            // still valid, the default branch is skipped and these values are used as they stand.
            val restartModifier = resolvedModifier
            val restartState = resolvedState
            val restartArrangement = resolvedArrangement
            val restartSelection = resolvedSelection
            scope.updateScope { c, _ ->
                drawItems(items, restartModifier, restartState, restartArrangement, restartSelection, c, updateChangedFlags(changedFlags or 1), defaultFlags)
            }
        }
    }

    /**
     * Lays out a centered column, spaced by 8 scaled dp, and passes uiState.a and uiState.b to
     * o7.b_2.d with scaled sizes 15 and 42, sharing one color and one shadow. In defaultFlags,
     * bits 2 and 3 mark color and density as defaulted. The defaults are the theme's
     * inverseOnSurface and LocalDensity.
     */
    @JvmStatic
    fun stateCard(
        uiState: m7.a_2,
        modifier: Modifier?,
        color: Long,
        density: Density?,
        composer: Composer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(281778073)
        var dirty: Int
        if (defaultFlags and 1 != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 6 == 0) {
            dirty = (if (composerImpl.changed(uiState)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        val modifierDefault = defaultFlags and 2
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        }
        var resolvedColor = color
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or if (defaultFlags and 4 == 0 && composerImpl.changed(color)) 256 else 128
        }
        var resolvedDensity = density
        if (changedFlags and 0xc00 == 0) {
            dirty = dirty or if (defaultFlags and 8 == 0 && composerImpl.changed(density)) 2048 else 1024
        }
        // 1170 = 2 + 16 + 128 + 1024. The mask 0x493 keeps bit 0 and the low bit of each of the
        // four slots, so the body is bypassed only when all four read as unchanged and skipping
        // agrees.
        if (dirty and 0x493 == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            val emptyModifier = Modifier
            if (changedFlags and 1 != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if (defaultFlags and 4 != 0) {
                    dirty = dirty and (0x380).inv()
                }
                if (defaultFlags and 8 != 0) {
                    dirty = dirty and (0x1c00).inv()
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier
                }
                if (defaultFlags and 4 != 0) {
                    // color is a packed Long. The theme value is read at the default position, so
                    // a defaulted color follows the current theme on every full composition.
                    resolvedColor = (composerImpl.consume(FenleRexColors.materialTheme) as FenleRexV2Colors).inverseOnSurface
                    dirty = dirty and (0x380).inv()
                }
                if (defaultFlags and 8 != 0) {
                    resolvedDensity = composerImpl.consume(LocalDensity)
                    dirty = dirty and (0x1c00).inv()
                }
            }
            composerImpl.endDefaults()
            // The theme's shadow color is used at 60% alpha.
            val shadowColor = Color((composerImpl.consume(FenleRexColors.materialTheme) as FenleRexV2Colors).shadow.toULong()).copy(alpha = 0.6f)
            composerImpl.startReplaceableGroup(804531449)
            // The offset is Dimens.scaledDp(4, …) converted to pixels with resolvedDensity, and
            // the shadow falls straight down, with x fixed at 0.
            val shadowOffsetY = with(resolvedDensity!!) { Dimens.scaledDp(4, composerImpl, 6).toPx() }
            composerImpl.endReplaceableGroup()
            val shadowOffset = Offset(0f, shadowOffsetY)
            composerImpl.startReplaceableGroup(804534984)
            var shadowHolder = composerImpl.rememberedValue()
            // The Shadow is remembered without keys, so it keeps the color and offset from its
            // first composition for as long as this group lives.
            if (shadowHolder === Composer.Empty) {
                shadowHolder = Shadow(shadowColor, shadowOffset, 6.7f)
                composerImpl.updateRememberedValue(shadowHolder)
            }
            val shadow = shadowHolder as Shadow
            composerImpl.endReplaceableGroup()
            val spacing = Arrangement.spacedBy(Dimens.scaledDp(8, composerImpl, 6))
            val alignment = Alignment.CenterHorizontally
            composerImpl.startReplaceableGroup(-483455358)
            // The column policy centers children horizontally and places the spacing between them.
            val measurePolicy = (@Composable { columnMeasurePolicy(spacing, alignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val skippableContent = materializerOf(resolvedModifier!!) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                composerImpl.updateRememberedValue(compositeKeyHash)
                composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
            }
            skippableContent(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            val firstFontSize = Dimens.scaledSp(composerImpl, 15)
            val firstStyle = H7.d_2.z(composerImpl).c
            // textFlags carries the color slot of dirty (bits 7–9) unchanged and adds 0x30. For
            // example, an unchanged color slot of 128 gives 0xB0.
            val textFlags = 0x30 or (dirty and 0x380)
            o7.b_2.d(uiState.a, emptyModifier, resolvedColor, firstFontSize, 0L, firstStyle, null, 0, 0, 0, shadow, null, composerImpl, textFlags, 6, 3024)
            val secondFontSize = Dimens.scaledSp(composerImpl, 42)
            val secondStyle = H7.d_2.z(composerImpl).c
            // This is the same call as above, except for the text field of uiState and the size.
            o7.b_2.d(uiState.b, emptyModifier, resolvedColor, secondFontSize, 0L, secondStyle, null, 0, 0, 0, shadow, null, composerImpl, textFlags, 6, 3024)
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            val restartModifier = resolvedModifier
            val restartColor = resolvedColor
            val restartDensity = resolvedDensity
            scope.updateScope { c, _ ->
                stateCard(uiState, restartModifier, restartColor, restartDensity, c, updateChangedFlags(changedFlags or 1), defaultFlags)
            }
        }
    }

    /**
     * Lays out a full-width LazyRow whose content comes from UiActionHandler built from items and
     * onClick. Note the parameter order: onClick takes flag slot 0 (bits 1–3), modifier slot 1 and
     * items slot 2. A defaulted items is filled from d7.a_2.O().
     */
    @JvmStatic
    fun clickableButton(
        changedFlags: Int,
        defaultFlags: Int,
        composer: Composer,
        modifier: Modifier?,
        onClick: (Any?) -> Unit,
        items: ImmutableList<*>?,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(898840979)
        var dirty: Int
        if (defaultFlags and 1 != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 6 == 0) {
            // onClick is compared by reference, so a new lambda instance counts as changed even
            // when it behaves the same.
            dirty = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        val modifierDefault = defaultFlags and 2
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        }
        var resolvedItems = items
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or if (defaultFlags and 4 == 0 && composerImpl.changed(items)) 256 else 128
        }
        if (dirty and 0x93 == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            if (changedFlags and 1 != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if (defaultFlags and 4 != 0) {
                    dirty = dirty and (0x380).inv()
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier
                }
                if (defaultFlags and 4 != 0) {
                    // The result of d7.a_2.O() is copied into an ImmutableList, so later changes
                    // to the source list do not reach the row.
                    resolvedItems = (d7.a_2.O() as Iterable<*>).toImmutableList()
                    dirty = dirty and (0x380).inv()
                }
            }
            composerImpl.endDefaults()
            // fillMaxWidth is appended after the caller's modifier, so the row spans the full
            // available width.
            val fillModifier = resolvedModifier!!.fillMaxWidth(1f)
            composerImpl.startReplaceableGroup(699879316)
            // Infix and/xor bind tighter than the comparisons, so the first test is ((dirty and
            // 0x380) xor 0x180) > 256. Slot 0 (unknown) gives 384 and asks the composer. Slot 128
            // (same) gives 256 and is false. Slot 384 (static) gives 0 and is false. Slot 256
            // (changed) gives 128, but the second test dirty and 0x180 == 256 catches it. onClick
            // counts through dirty and 0xe == 4.
            val inputsChanged = (dirty and 0x380 xor 0x180 > 256 && composerImpl.changed(resolvedItems) || dirty and 0x180 == 256) or
                (dirty and 0xe == 4)
            var clickHolder = composerImpl.rememberedValue()
            if (inputsChanged || clickHolder === Composer.Empty) {
                clickHolder = UiActionHandler(3, resolvedItems!!, onClick)
                composerImpl.updateRememberedValue(clickHolder)
            }
            val onItemClick = clickHolder as LazyListScope.() -> Unit
            composerImpl.endReplaceableGroup()
            (@Composable { LazyRow(fillModifier, content = onItemClick) } as (Composer, Int) -> Unit)(composerImpl, 0)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            val restartModifier = resolvedModifier
            val restartItems = resolvedItems
            scope.updateScope { c, _ ->
                clickableButton(updateChangedFlags(changedFlags or 1), defaultFlags, c, restartModifier, onClick, restartItems)
            }
        }
    }

    /**
     * Paints bitmap in a leaf layout node, adding image semantics when contentDescription is
     * non-null. In defaultFlags, bits 2–6 mark modifier, alignment, contentScale, alpha and
     * colorFilter as defaulted. The defaults are the empty Modifier, Center, Fit, 1 and no filter.
     * There is no skip check, so the body runs whenever this group recomposes.
     */
    @JvmStatic
    fun drawImage(
        bitmap: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1142754848)
        var semanticsModifier: Modifier = Modifier
        val resolvedModifier = if (defaultFlags and 4 != 0) semanticsModifier else modifier
        val resolvedAlignment = if (defaultFlags and 8 != 0) Alignment.Center else alignment
        val resolvedContentScale = if (defaultFlags and 0x10 != 0) ContentScale.Fit else contentScale
        val resolvedAlpha = if (defaultFlags and 0x20 != 0) 1f else alpha
        val resolvedColorFilter = if (defaultFlags and 0x40 != 0) null else colorFilter
        // Trace events are recorded only while a system trace is running. The name string only
        // labels the trace section.
        if (isTraceInProgress()) {
            traceEventStart(1142754848, changedFlags, -1, "androidx.compose.foundation.Image (Image.kt:243)")
        }
        // A semantics block is added only for a non-null description. It is remembered per
        // description string and chained after resolvedModifier below.
        if (contentDescription != null) {
            composerImpl.startReplaceableGroup(-175855396)
            val descriptionChanged = composerImpl.changed(contentDescription)
            var semanticsHolder = composerImpl.rememberedValue()
            if (descriptionChanged || semanticsHolder === Composer.Empty) {
                semanticsHolder = { receiver: SemanticsPropertyReceiver ->
                    receiver.contentDescription = contentDescription
                    receiver.role = Role.Image
                }
                composerImpl.updateRememberedValue(semanticsHolder)
            }
            val semanticsBlock = semanticsHolder as SemanticsPropertyReceiver.() -> Unit
            composerImpl.endReplaceableGroup()
            semanticsModifier = semanticsModifier.semantics(false, semanticsBlock)
        }
        // Order matters: the caller's modifier comes first, then semantics, then clipToBounds. The
        // clip keeps a scaled painter, for example under ContentScale.Crop, from drawing outside
        // the node.
        val imageModifier = resolvedModifier!!.then(semanticsModifier).clipToBounds().paint(
            bitmap,
            alignment = resolvedAlignment!!,
            contentScale = resolvedContentScale!!,
            alpha = resolvedAlpha,
            colorFilter = resolvedColorFilter,
        )
        // The node reports only the minimum constraints. The size the image gets comes from the
        // paint modifier ahead of it in the chain.
        val measurePolicy = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
        composerImpl.startReplaceableGroup(544976794)
        val compositeKeyHash = composerImpl.compoundKeyHash
        // materialize resolves composed modifiers with this composer before the chain is set on
        // the node.
        val materializedModifier = composerImpl.materialize(imageModifier)
        val localMap = composerImpl.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReplaceableGroup(1405779621)
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode { constructor() }
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // Unlike the other node-emitting methods, the modifier is set directly on the node here
        // instead of through a materializer.
        Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash)
            composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ ->
                drawImage(bitmap, contentDescription, resolvedModifier, resolvedAlignment, resolvedContentScale, resolvedAlpha, resolvedColorFilter, c, updateChangedFlags(changedFlags or 1), defaultFlags)
            }
        }
    }

    /**
     * Builds a painter from the ImageVector and delegates to drawImage with no content
     * description.
     */
    @JvmStatic
    fun drawImageDefault(
        painter: ImageVector,
        modifier: Modifier?,
        contentScale: ContentScale?,
        colorFilter: ColorFilter?,
        composer: Composer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        // This is a replaceable group, not a restart group, so this method has no restart scope of
        // its own and is recomposed together with its caller.
        composerImpl.startReplaceableGroup(1595907091)
        val resolvedAlignment = Alignment.Center
        val resolvedContentScale = if (defaultFlags and 0x10 != 0) ContentScale.Fit else contentScale
        val resolvedColorFilter = if (defaultFlags and 0x40 != 0) null else colorFilter
        if (isTraceInProgress()) {
            traceEventStart(1595907091, changedFlags, -1, "androidx.compose.foundation.Image (Image.kt:197)")
        }
        // Passing 0 as defaultFlags makes drawImage keep these already-resolved values. Alignment
        // is always Alignment.Center and alpha is always 1 here. With a null description, no semantics are
        // added.
        drawImage(
            (@Composable { rememberVectorPainter(painter) } as (Composer, Int) -> Painter)(composerImpl, 0), null, modifier, resolvedAlignment, resolvedContentScale, 1f, resolvedColorFilter,
            composerImpl, 0x38 or (changedFlags and 0xe000), 0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // This closes the group opened by startReplaceableGroup at the top.
        composerImpl.endReplaceableGroup()
    }

    /**
     * Hosts LazyLayout with content as the item provider factory and itemProvider as the measure
     * block. Bits 1 and 2 of defaultFlags give the empty Modifier and a null prefetch state.
     */
    @JvmStatic
    fun lazyLayoutHost(
        content: () -> LazyLayoutItemProvider,
        modifier: Modifier?,
        state: LazyLayoutPrefetchState?,
        itemProvider: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
        composer: Composer,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(2002163445)
        var dirty: Int
        if (defaultFlags and 1 != 0) {
            dirty = changedFlags or 6
        } else if (changedFlags and 0xe == 0) {
            dirty = (if (composerImpl.changedInstance(content)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        val modifierDefault = defaultFlags and 2
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if (changedFlags and 0x70 == 0) {
            dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        }
        val stateDefault = defaultFlags and 4
        var resolvedState = state
        if (stateDefault != 0) {
            dirty = dirty or 0x180
        } else if (changedFlags and 0x380 == 0) {
            dirty = dirty or if (composerImpl.changed(state)) 256 else 128
        }
        if (defaultFlags and 8 != 0) {
            dirty = dirty or 0xc00
        } else if (changedFlags and 0x1c00 == 0) {
            dirty = dirty or if (composerImpl.changedInstance(itemProvider)) 2048 else 1024
        }
        // 0x16db keeps the lowest and highest bit of each slot, plus bit 0. With all four
        // parameters unchanged, dirty = 2 + 16 + 128 + 1024 = 1170 and the body is skipped. If
        // itemProvider changed, 2048 replaces 1024, the masked value drops to 146 and the body
        // runs.
        if (dirty and 0x16db == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier
            }
            if (stateDefault != 0) {
                // A defaulted prefetch state is null, so LazyLayout runs without a caller-supplied
                // prefetch state.
                resolvedState = null
            }
            if (isTraceInProgress()) {
                traceEventStart(2002163445, dirty, -1, "androidx.compose.foundation.lazy.layout.LazyLayout (LazyLayout.kt:77)")
            }
            // LazyLayout keeps the latest item provider in an updated state and lays the items
            // out in a subcomposition under a saveable-state holder.
            val layoutModifier = resolvedModifier!!
            val prefetchState = resolvedState
            (@Composable { LazyLayout(content, layoutModifier, prefetchState, itemProvider) } as (Composer, Int) -> Unit)(composerImpl, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            val restartModifier = resolvedModifier
            val restartState = resolvedState
            scope.updateScope { c, _ ->
                lazyLayoutHost(content, restartModifier, restartState, itemProvider, c, updateChangedFlags(changedFlags or 1), defaultFlags)
            }
        }
    }

    /**
     * Provides color as LocalContentColor, and LocalTextStyle merged with style, to content. Every
     * parameter is required, so there is no defaultFlags.
     */
    @JvmStatic
    fun provideTextStyle(
        color: Long,
        style: TextStyle,
        content: @Composable () -> Unit,
        composer: Composer,
        changedFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1479790536)
        var dirty = changedFlags
        if (changedFlags and 6 == 0) {
            dirty = (if (composerImpl.changed(color)) 4 else 2) or changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or if (composerImpl.changed(style)) 32 else 16
        }
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or if (composerImpl.changedInstance(content)) 256 else 128
        }
        // 146 = 2 + 16 + 128. All three slots must read as unchanged before skipping is consulted.
        if (dirty and 0x93 == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1479790536, dirty, -1, "androidx.compose.material3.ProvideContentColorTextStyle (ProvideContentColorTextStyle.kt:36)")
            }
            val localTextStyle = LocalTextStyle
            // The current local text style is merged with style. The result is provided to
            // content together with the color.
            val mergedStyle = composerImpl.consume(localTextStyle).merge(style)
            // color arrives as a packed Long and is turned back into a Color through its unsigned
            // bits.
            val basePair = LocalContentColor provides Color(color.toULong())
            val mergedPair = localTextStyle provides mergedStyle
            (@Composable { CompositionLocalProvider(basePair, mergedPair, content = content) } as (Composer, Int) -> Unit)(composerImpl, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> provideTextStyle(color, style, content, c, updateChangedFlags(changedFlags or 1)) }
        }
    }

    /**
     * Builds a rounded rectangle from the bounds of [rect] and the four given corner radii.
     */
    @JvmStatic
    fun roundRectWithRadii(
        rect: Rect,
        topLeft: Long,
        topRight: Long,
        bottomRight: Long,
        bottomLeft: Long,
    ): RoundRect {
        // Each Long is a packed CornerRadius holding x and y. The radii are given clockwise from
        // the top left, matching the RoundRect constructor's order.
        return RoundRect(
            rect.left, rect.top, rect.right, rect.bottom, CornerRadius(topLeft), CornerRadius(topRight), CornerRadius(bottomRight), CornerRadius(bottomLeft)
        )
    }

    /**
     * Builds a rounded rectangle whose four corners all use [radius].
     */
    @JvmStatic
    fun uniformRoundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Long): RoundRect {
        // Rebuilding from x and y gives the same radius as CornerRadius(radius). The one instance
        // is then shared by all four corners.
        val cornerRadius = CornerRadius(
            CornerRadius(radius).x,
            CornerRadius(radius).y
        )
        return RoundRect(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }

    /**
     * Draws one text-field selection handle at the manager's current handle position, with drag
     * gestures routed to the manager's observer for that handle.
     */
    @JvmStatic
    internal fun selectionHandle(
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        manager: TextFieldSelectionManager,
        composer: Composer,
        changedFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1344558920)
        if (isTraceInProgress()) {
            traceEventStart(
                -1344558920,
                changedFlags,
                -1,
                "androidx.compose.foundation.text.selection.TextFieldSelectionHandle (TextFieldSelectionManager.kt:957)"
            )
        }
        val boxedIsStart: Boolean = isStartHandle
        composerImpl.startReplaceableGroup(511388516)
        // The drag observer is reused until isStartHandle or manager changes. positionProvider
        // below is rebuilt on every call.
        val inputsChanged = composerImpl.changed(boxedIsStart) or composerImpl.changed(manager)
        var observerHolder = composerImpl.rememberedValue()
        if (inputsChanged || observerHolder === Composer.Empty) {
            observerHolder = manager.handleDragObserver(isStartHandle)
            composerImpl.updateRememberedValue(observerHolder)
        }
        composerImpl.endReplaceableGroup()
        val dragObserver = observerHolder as TextDragObserver
        val positionProvider = object : OffsetProvider {
            // The position is read each time the handle asks for it, not captured once here.
            override fun provide(): Offset = manager.getHandlePosition(isStartHandle)
        }
        // A reversed selection has its start after its end, which is passed on as crossed handles.
        val handlesCrossed = manager.value.selection.reversed
        // pointerInput is keyed on the observer, so gesture detection restarts when a new observer
        // is remembered.
        val handleModifier = Modifier.pointerInput(dragObserver) { detectDownAndDragGesturesWithObserver(dragObserver) }
        (@Composable {
            SelectionHandle(positionProvider, isStartHandle, direction, handlesCrossed, modifier = handleModifier)
        } as (Composer, Int) -> Unit)(composerImpl, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> selectionHandle(isStartHandle, direction, manager, c, updateChangedFlags(changedFlags or 1)) }
        }
    }

    /**
     * Wraps future and callback in a Task2 and registers it as a listener of future on executor.
     */
    @JvmStatic
    fun addCallback(future: ListenableFuture, callback: FutureCallback?, executor: Executor?) {
        future.addListener(Task2(0, future, callback), executor)
    }

    /**
     * Copies every name and its values from parameters into builder, URL-encoded. Names keep
     * spaces as %20, while values turn spaces into '+'. For example, the value "a b" becomes
     * "a+b".
     */
    @JvmStatic
    fun appendEncoded(builder: ParametersBuilder, parameters: StringValuesBuilder) {
        for (name in parameters.names() as Set<String>) {
            // A name with no value list falls back to an empty list, so it is still appended.
            val values = parameters.getAll(name) ?: emptyList()
            val encodedName = name.encodeURLParameter(false)
            val valueList = values as Iterable<String>
            // Capacity matches the list size when it is a Collection, and otherwise starts at 10.
            val encodedValues = ArrayList<String>(if (valueList is Collection<*>) valueList.size else 10)
            for (value in valueList) {
                encodedValues.add(value.encodeURLParameter(true))
            }
            builder.appendAll(encodedName, encodedValues)
        }
    }

    /**
     * Decodes every name and value into a new Parameters, the mirror of appendEncoded. Only values
     * treat '+' as a space, so the value "a+b" becomes "a b" while a name "a+b" stays unchanged.
     */
    @JvmStatic
    fun decodeParameters(parameters: ParametersBuilder): Parameters {
        val builder = ParametersBuilder()
        for (name in parameters.names() as Set<String>) {
            val values = parameters.getAll(name) ?: emptyList()
            val decodedName = name.decodeURLQueryComponent()
            val valueList = values as Iterable<String>
            val capacity = if (valueList is Collection<*>) valueList.size else 10
            val decodedValues = ArrayList<String>(capacity)
            for (value in valueList) {
                decodedValues.add(value.decodeURLQueryComponent(plusIsSpace = true))
            }
            builder.appendAll(decodedName, decodedValues)
        }
        return builder.build()
    }

    /**
     * A null error yields null. Otherwise the result of hb.j_2(1, error) is passed to a2.a_2.
     */
    @JvmStatic
    fun wrapThrowable(error: Throwable?): a2.a_2? {
        val wrapped: a2.a_2?
        if (error == null) {
            wrapped = null
        } else {
            val cause = hb.j_2(1, error)
            wrapped = a2.a_2(cause, 26)
        }
        return wrapped
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun getCompleted(future: Future<*>): Any? {
        // An unfinished future is rejected here, so the uninterruptible get is only ever reached
        // for a done future.
        if (!future.isDone) {
            // lenientFormat puts the future's toString in place of %s.
            throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future))
        }
        // A future that finished with an exception throws ExecutionException, and a cancelled one
        // throws CancellationException.
        return Uninterruptibles.getUninterruptibly(future)
    }

    /**
     * Returns null for a missing key instead of throwing. A present key still goes through
     * getString, which may throw the declared JSONException.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getStringOrNull(key: String?, json: JSONObject): String? {
        if (json.has(key)) {
            return json.getString(key)
        }
        return null
    }

    /**
     * Returns false when the manager has no state or no layout coordinates yet. Otherwise it
     * checks whether the handle position lies within the field's visible bounds.
     */
    @JvmStatic
    internal fun isHandleVisible(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean {
        val fieldState = manager.state
        if (fieldState != null) {
            val coordinates = fieldState.layoutCoordinates
            if (coordinates != null) {
                val visibleBounds = coordinates.visibleBounds()
                // containsInclusive counts points on the edges, so a handle exactly on the right
                // or bottom edge still counts as visible.
                return visibleBounds.containsInclusive(manager.getHandlePosition(isStartHandle))
            }
        }
        return false
    }

    /**
     * Returns true when every corner has the same radius on both axes.
     */
    @JvmStatic
    fun hasUniformCorners(rect: RoundRect): Boolean {
        // Each corner is compared against topLeft.x by exact float equality. For example, radii of
        // 4f and 4.0001f count as different.
        val topLeftX = rect.topLeftCornerRadius.x
        val topLeft = rect.topLeftCornerRadius
        if (topLeftX == topLeft.y) {
            val topRight = rect.topRightCornerRadius
            if (topLeft.x == topRight.x && topLeft.x == topRight.y) {
                val bottomRight = rect.bottomRightCornerRadius
                if (topLeft.x == bottomRight.x && topLeft.x == bottomRight.y) {
                    val bottomLeft = rect.bottomLeftCornerRadius
                    if (topLeft.x == bottomLeft.x && topLeft.x == bottomLeft.y) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The comparison is case-sensitive, so "GET" and "HEAD" return false while "get" returns true,
     * as do "POST" and "PUT".
     */
    @JvmStatic
    fun permitsRequestBody(method: String): Boolean {
        return method != "GET" && method != "HEAD"
    }

    /**
     * Reads the persisted events file, then deletes it; returns an empty store when nothing could be read.
     */
    @JvmStatic
    @Synchronized
    internal fun readAndClearStore(): PersistedEvents {
        // The lock is this object, so two callers of this method never read and delete the file at
        // the same time.
        val context = FacebookSdk.getApplicationContext()
        var events: PersistedEvents? = null
        var stream: ObjectInputStream? = null
        try {
            // A missing file just leaves events null. Any other failure is logged, and the method
            // still returns an empty store.
            // The SDK's own stream maps event classes that moved since the file was written.
            stream = Class.forName("com.facebook.appevents.AppEventDiskStore\$MovedClassObjectInputStream")
                .getConstructor(InputStream::class.java)
                .apply { isAccessible = true }
                .newInstance(BufferedInputStream(context.openFileInput("AppEventsLogger.persistedevents"))) as ObjectInputStream
            events = stream.readObject() as PersistedEvents
        } catch (notFound: FileNotFoundException) {
            // Nothing has been persisted yet
        } catch (error: Exception) {
            Log.w("T7.g", "Got unexpected exception while reading events: ", error)
        } finally {
            // The stream is closed and the file deleted whether or not the read succeeded. Events
            // that fail to deserialize are therefore dropped.
            Utility.closeQuietly(stream)
            try {
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
            } catch (error: Exception) {
                Log.w("T7.g", "Got unexpected exception when removing events file: ", error)
            }
        }
        // Callers always get a store, with no null check needed.
        return events ?: PersistedEvents()
    }

    /**
     * Writes events to the persisted events file, replacing its contents.
     */
    @JvmStatic
    internal fun persistEvents(events: PersistedEvents?) {
        val context = FacebookSdk.getApplicationContext()
        var stream: ObjectOutputStream? = null
        try {
            // Mode 0 is Context.MODE_PRIVATE, which overwrites any existing file.
            stream = ObjectOutputStream(BufferedOutputStream(context.openFileOutput("AppEventsLogger.persistedevents", 0)))
            stream.writeObject(events)
        } catch (error: Throwable) {
            Log.w("T7.g", "Got unexpected exception while persisting events: ", error)
            try {
                // A failed write removes the file, so a partly written file is not left for
                // readAndClearStore to read.
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
            } catch (ignored: Exception) {
            }
        } finally {
            // Closes the stream on every path, including after a failure in openFileOutput, when
            // the stream is still null.
            Utility.closeQuietly(stream)
        }
    }
}
