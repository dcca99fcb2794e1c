/*
 * Renders one of two screen states as a Compose content lambda: invoke takes p2 as the Composer
 * and dispatches on lambdaId. Kind 10 reads p1 as a loading flag and p3 as the change bitmask.
 * When loading, it emits a full-size box that centers one W.Q0_2 call tinted with the theme
 * accent. Otherwise it emits a vertically scrolling padded column whose TextList shows the
 * captured InfoState's paragraphs and reacts to context clicks. Every group and node it opens is
 * closed in reverse order before returning, which the Composer requires to keep its slot table
 * consistent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.review

import android.content.Context
import actions.ModelAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import components.TextList
import dimens.Dimens
import info.InfoState
import modifiers.ModifierUtils
import scrolling.ScrollSupport
import theme.DcdsTheme

/**
 * Composable content lambdas merged into one class; [lambdaId] selects the body that runs.
 */
class ComposeContentLambda : (Any?, Any?, Any?) -> Any {
    // The other kinds (the survey screens' contents) are in ComposeContentLambdaAppRoles.kt (out);
    // one this file doesn't hold throws.
    val lambdaId: Int
    /**
     * Read only in the non-loading branch of kind 10, which casts it to InfoState, so any other
     * type fails there with a ClassCastException.
     */
    val capturedState: Any?
    val capturedAction: Any?

    constructor(lambdaId: Int, capturedState: Any?, capturedAction: Any?) {
        // The fields are fixed here and never reassigned, so one instance always runs the same
        // body over the same captured values.
        this.lambdaId = lambdaId
        this.capturedState = capturedState
        this.capturedAction = capturedAction
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        when (lambdaId) {
            10 -> {
                val isLoading = p1 as Boolean
                // Unless the caller already settled it, the isLoading bits are filled in from the
                // composer. For example, p3 = 0 with a changed isLoading gives 4, and 4 and 0x13
                // is 0, not 18, so the body runs instead of skipping.
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(isLoading)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                if (isLoading) {
                    composer.startReplaceableGroup(1167786322)
                    val boxModifier = Modifier.fillMaxSize()
                    composer.startReplaceableGroup(733328855)
                    // The box content is laid out centered and is not propagated to the box's
                    // minimum size.
                    val boxPolicy = E.p_2.c(Alignment.Center, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val boxContent = com.fenlerex.modifierMaterializer(boxModifier)
                    // invalidApplier throws, so a composer that does not drive layout nodes stops
                    // composition before any node is touched.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // A new node is created only on the first insertion. On recomposition the
                    // existing node is reused, and the updaters below rewrite only values that
                    // differ.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is pushed to the node only on insertion or when it
                    // differs from the remembered hash, which avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setKeyHash)
                    }
                    // The materialized modifier chain is applied to the node before its children
                    // are composed.
                    boxContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    W.Q0_2.b(null, DcdsTheme.colors(composer).accent, 0.0F, 0L, 0, composer, 0, 29)
                    composer.endReplaceableGroup()
                    // The closes mirror the opens: the inner content group, then the node, then
                    // the three enclosing groups.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1168083457)
                    val scrollModifier = ScrollSupport.verticalScroll(
                        Modifier.fillMaxSize(),
                        ScrollSupport.rememberState(composer)
                    ).padding(horizontal = Dimens.scaledDp(24, composer, 6))
                    // The 120 scaled units of bottom padding leave room below the last paragraph
                    // at the end of the scroll.
                    val bottomPadding = Dimens.scaledDp(120, composer, 6)
                    val columnModifier = scrollModifier.padding(
                        top = Dimens.scaledDp(8, composer, 6),
                        bottom = bottomPadding
                    )
                    composer.startReplaceableGroup(-483455358)
                    // The children are stacked from the top and aligned to the start edge.
                    val columnPolicy = E.v_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val columnContent = com.fenlerex.modifierMaterializer(columnModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    columnContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val info = capturedState as InfoState
                    val paragraphs = info.paragraphs
                    composer.startReplaceableGroup(122051208)
                    // The click lambda is rebuilt only when the InfoState instance changes or on
                    // first composition, when the slot is Composer.Empty. Otherwise the same
                    // instance is reused, so the clickable modifier receives a stable lambda
                    // across recompositions.
                    val infoChanged = composer.changed(info)
                    var clickSlot = composer.rememberedValue()
                    if (infoChanged || clickSlot === Composer.Empty) {
                        clickSlot = ModelAction(info, 12)
                        composer.updateRememberedValue(clickSlot)
                    }
                    // The remembered ModelAction is used directly as the click callback. This cast
                    // assumes ModelAction implements a no-argument function.
                    val onClick = clickSlot as () -> Unit
                    composer.endReplaceableGroup()
                    TextList(
                        paragraphs,
                        ModifierUtils.contextClickable(Modifier, capturedAction as Context, onClick),
                        composer,
                        0,
                        0
                    )
                    // These closes match the opens of the loading branch, but start from the
                    // column's content group.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                // Both branches fall through to here, so kind 10 always yields Unit once its
                // groups are balanced.
                return Unit
            }
            else -> throw IllegalArgumentException("ComposeContentLambda kind $lambdaId")
        }
    }
}
