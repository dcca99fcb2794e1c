/*
 * Renders one of several composable bodies, chosen by lambdaId, each reading capturedState as its
 * data and capturedAction as its callback or nested content. Every body drives the Composer
 * directly: it may skip on its change flags, then opens replaceable groups, reusable nodes and
 * remembered slots in a fixed order and closes them in reverse, which keeps the slot table aligned
 * from one recomposition to the next. renderSurveyTemplate holds id 12's body, and id 11 and the
 * fallback build the same padded column around other option types. Click lambdas are remembered
 * per list position, and id 7 fetches its view model through Hilt.
 */
package app.review

/*
 * ComposeContentLambda's kinds that name classes no file of the tree holds (the survey screens'
 * contents: 0-9, 11, 12 and the else, and the health-survey constructor), moved unchanged out of
 * ComposeContentLambda.kt (left out of the build); kind 10, the evaluation report's content, is there.
 */

import android.content.Context
import android.support.v4.media.session.b_2
import actions.ModelAction
import actions.StateAction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import choices.ChoiceClickLambda
import choices.ChoiceOption
import choices.ChoiceSurveyState
import com.fenlerex.CloseAction
import com.launchdarkly.sdk.android.G_2
import components.DcdsText
import components.TextList
import app.survey3.ButtonSize
import dcds.ToolbarAction
import dcds.ToolbarActions
import dcds.ToolbarIcons
import dcds.ToolbarStyle
import dimens.Dimens
import events.Trigger
import gaps.Gap
import header.HeaderState
import healthsurvey.HealthSurveyViewModel
import icons.DcdsIcon
import info.InfoState
import insets.bottomInset
import kotlin.jvm.internal.k_2
import kotlin.reflect.KFunction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import layers.LayerAction
import models.ListItemModel
import modifiers.ModifierUtils
import onboarding.OnboardingState
import options.AnswerOption
import options.SummaryOption
import overlay.Overlay
import overlay.OverlayFadeInEffect
import pickers.PickerState
import rows.ActionRow
import scrolling.ScrollSupport
import sheets.SheetOptionList
import surveyui.SurveyUiState
import templates.AnswerTemplateState
import templates.SurveySummaryTemplateState
import theme.DcdsTheme
import ui.DcdsIconButton
import survey2.SurveyScreen
import widgets.OptionList
import widgets.itemColors

/**
 * Composable content lambdas merged into one class; [lambdaId] selects the body that runs.
 */
class ComposeContentLambda : (Any?, Any?, Any?) -> Any {
    /**
     * Picks the body that invoke runs. Ids 0 to 11 each have a branch, 12 goes to
     * renderSurveyTemplate, and any other value, negative ones included, falls into the
     * choice-survey branch. Each branch casts capturedState and capturedAction to its own types,
     * so a mismatched pair throws ClassCastException at the first cast.
     */
    val lambdaId: Int
    /**
     * The type capturedState must have follows lambdaId: a String for 0, an ImmutableList of
     * String for 1, a no-argument callback for 2, a Trigger for 3, a ListItemModel for 4 and the
     * Modifier companion for the health-survey body. capturedAction varies the same way, from a
     * composable taking (Composer, Int) for id 0 to a Brush for id 1 and a HeaderState for id 2.
     */
    val capturedState: Any?
    val capturedAction: Any?

    constructor(lambdaId: Int, capturedState: Any?, capturedAction: Any?) {
        this.lambdaId = lambdaId
        this.capturedState = capturedState
        this.capturedAction = capturedAction
    }

    /**
     * Fixes the id to the health-survey branch (7). The Modifier companion is stored as
     * capturedState and later becomes the modifier passed to SurveyScreen. onClose is wrapped in
     * the remembered close callback.
     */
    constructor(onClose: CloseAction) {
        // The Modifier companion is the empty modifier, so SurveyScreen gets no extra modifier
        // through this constructor.
        this.lambdaId = 7
        this.capturedState = Modifier
        this.capturedAction = onClose
    }

    /**
     * Column of summary options; each option animates in with a delay based on its position.
     */
    private fun renderSurveyTemplate(p1: Any?, p2: Any?, p3: Any?): Any {
        // p1 is never read in this body; p2 must be the Composer and p3 a Number, so a null p3
        // throws NullPointerException before anything is composed.
        val composer = p2 as Composer
        // The flags may arrive as any Number type; toInt gives the Int that the bit masks test.
        val changed = (p3 as Number).toInt()
        // The whole body is skipped only when the flags masked with 0x11 equal exactly 16 and the
        // composer allows skipping. Flags 16 or 48 can skip, while 17 or 0 never do. This check
        // has to come before the first group is started, or the early return would leave a group
        // open.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Keeps the column composed on the previous pass as it is and returns without reading
            // capturedState.
            composer.skipToGroupEnd()
            return Unit
        }
        // Wraps the padding's scaledDp reads in their own replaceable group; the same key must
        // open it on every pass, because a different key at this position makes the composer
        // discard the old slots and insert new ones.
        composer.startReplaceableGroup(-254315347)
        val contentPadding = PaddingValues(
            start = Dimens.scaledDp(40, composer, 6),
            end = Dimens.scaledDp(40, composer, 6),
            bottom = Dimens.scaledDp(6, composer, 6)
        )
        composer.endReplaceableGroup()
        // 40 scaled dp on each side and 6 at the bottom, with no top padding. Items are spaced 8
        // scaled dp apart.
        val modifier = Modifier.padding(contentPadding)
        composer.startReplaceableGroup(-387224034)
        // The spacing is read in a second, separate group, so the two scaledDp reads keep distinct
        // slots.
        val spacing = Dimens.scaledDp(8, composer, 6)
        composer.endReplaceableGroup()
        // spacedBy puts the 8 scaled dp only between neighbours, so three options get two gaps and
        // a single option gets none.
        val verticalArrangement = Arrangement.spacedBy(spacing)
        // Opens the column's outer layout group, closed by the last endReplaceableGroup before the
        // return; the measure policy built inside it combines that spacing with Start alignment.
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 0)
        // Opens the inner layout group that holds the node; it closes after endNode and just
        // before the outer one.
        composer.startReplaceableGroup(-1323940314)
        // The compound key hash and the current composition locals are captured here, before the
        // node group starts, and are written onto the node once it is open.
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        // createNode calls this constructor only when the column is first inserted.
        val nodeFactory = ComposeUiNode.Constructor
        // Returns a function rather than applying the padding now; it runs after the measure
        // policy, locals and key hash are on the node.
        val content = modifierMaterializerOf(modifier)
        // invalidApplier throws when the composer's applier is not an Applier, so no node is
        // created or reused in that case.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // Every startReusableNode must be closed by a matching endNode. Between them exactly one
        // of createNode or useNode runs: createNode on first insertion, useNode when the existing
        // node is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Updater.set writes to the node only on insertion or when the value differs from the one
        // remembered, so a pass with an unchanged policy or locals leaves the node alone.
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied to the node only on insertion or when it differs from the
        // remembered one. The remembered slot is updated first, so the next pass compares against
        // the value just applied.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        // Materializes the padded modifier onto the open column node; everything composed from
        // here until endNode becomes a child of this column.
        content(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-1693881978)

        // Iterate over survey items
        val state = capturedState as SurveySummaryTemplateState
        val items = state.items
        // An empty items list still produces the padded column, just with no children.
        for (index in 0 until items.size) {
            val item = items[index] as SummaryOption

            // onClick handler
            composer.startReplaceableGroup(-1193972406)
            // Created only while the slot is empty, so later passes reuse the first lambda and the
            // item it captured for this position. capturedAction must accept one argument.
            var clickSlot = composer.rememberedValue()
            if (clickSlot === Composer.Empty) {
                // Built with id 21 from the one-argument capturedAction and this item. Each
                // iteration opens a group with the same key in turn, so the first option's lambda
                // sits in the first group, the second's in the second, and so on by position.
                clickSlot = ActionLambda(21, capturedAction as (Any?) -> Unit, item)
                composer.updateRememberedValue(clickSlot)
            }
            // The remembered slot is cast back to a no-argument function before it is passed on as
            // the click handler.
            val onClick = clickSlot as () -> Unit
            composer.endReplaceableGroup()

            // Check if selected
            composer.startReplaceableGroup(-1193970141)
            // state.selected is read afresh for every item, so all items compare against the same
            // selection within one pass.
            val selected = state.selected
            // composer.changed compares selected with the value from the previous pass using
            // equals; only when that differs, or the slot is new, is the identity test below run
            // again.
            val selectedChanged = composer.changed(selected)
            var selectedSlot = composer.rememberedValue()
            // Recomputed whenever state.selected changes. The comparison is by identity, so an
            // item that is equal to selected but a different object is shown unselected.
            if (selectedChanged || selectedSlot === Composer.Empty) {
                selectedSlot = selected === item
                composer.updateRememberedValue(selectedSlot)
            }
            val isSelected = selectedSlot as Boolean
            composer.endReplaceableGroup()

            // Get survey item label
            composer.startReplaceableGroup(-80960641)
            val label = G_2.s(composer, item.label)
            composer.endReplaceableGroup()
            // Any non-null selection counts, even one that is not among the items.
            val hasSelection = selected != null
            // delayMillis grows by 100 per position: index 0 starts at once and index 3 waits 300
            // ms.
            k_2.c(
                label,
                onClick,
                ModifierUtils.padding(Modifier.fillMaxWidth(), delayMillis = index * 100),
                isSelected,
                hasSelection,
                false,
                composer,
                48,
                32
            )
        }
        // These five closing calls pair, in reverse order, with the item-loop group, the content
        // group, the node, and the two layout groups opened before it. Adding or removing a group
        // on one side without the other unbalances the composition.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Unit satisfies the Any return type of the function type.
        return Unit
    }

    /**
     * p2 must always be a Composer. p3 must be a Number carrying change flags in every branch that
     * reads it. Branches 2, 3 and 7 never read p3 and never skip. Branches 1 and 10 also read p1
     * as a non-null Boolean loading flag; every other branch ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // p2 is cast before the dispatch, so every branch, including those that never read p3,
        // throws ClassCastException at once when it is not a Composer.
        val composer = p2 as Composer
        when (lambdaId) {
            0 -> {
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A row holding a height-capped box for the composable in capturedAction, then the
                // text from capturedState.
                val rowModifier = Modifier.fillMaxWidth()
                // Opens the row's outer layout group; its matching close is the last
                // endReplaceableGroup before the return, after the text.
                composer.startReplaceableGroup(693286680)
                // Start arrangement with CenterVertically places the box first and lines the box
                // and the text up on their vertical middles.
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                composer.startReplaceableGroup(-1323940314)
                // Read at the row's position, so it differs from boxKeyHash, which is read later
                // from inside the row's groups.
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                // One ComposeUiNode constructor creates both the row node and the box node.
                val nodeFactory = ComposeUiNode.Constructor
                val rowContent = modifierMaterializerOf(rowModifier)
                // Checked once and reused for the inner box, which runs on the same composer.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                // Opens the row node; the second endNode, just before the row's layout groups
                // close, ends it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // The three setters are kept in locals so the box node below can reuse them.
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                // Applies fillMaxWidth to the row node before any child is composed.
                rowContent(SkippableUpdater(composer), composer, 0)
                // Opens the row's content group, which stays open across the box and closes after
                // the text.
                composer.startReplaceableGroup(2058660585)
                // Caps the box at 40 scaled dp in height; its width is not limited.
                val boxModifier = Modifier.sizeIn(maxHeight = Dimens.scaledDp(40, composer, 6))
                composer.startReplaceableGroup(733328855)
                // Alignment.Center centres the nested composable in the box, and false means the
                // box's minimum constraints are not forced onto it.
                val boxPolicy = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxContent = modifierMaterializerOf(boxModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                // The row node is still open, so this node is inserted as the row's first child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                // Applies the height cap to the box node itself, not to the row.
                boxContent(SkippableUpdater(composer), composer, 0)
                // capturedAction must be a composable taking (Composer, Int). It is drawn centered
                // in the box with flags 0.
                composer.startReplaceableGroup(2058660585)
                (capturedAction as (Composer, Int) -> Unit).invoke(composer, 0)
                // Closes the box's content group, node and two layout groups before the text, so
                // the text becomes the row's second child instead of a child of the box.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val textModifier = Modifier.fillMaxWidth()
                // The label takes the theme's primary text colour, 14 scaled sp and the
                // buttonLabel style; inside a Row, fillMaxWidth fills the width the box leaves
                // over.
                val textColor = DcdsTheme.colors(composer).textPrimary
                val fontSize = Dimens.scaledSp(composer, 14)
                val textStyle = DcdsTheme.typography(composer).buttonLabel
                // capturedState must be a non-null String.
                DcdsText(
                    capturedState as String, textModifier, textColor, fontSize, 0L, textStyle, null, 3, 0, 0,
                    null, null, composer, 48, 0, 3920
                )
                // Closes the row's content group, then the row node, then its two layout groups,
                // in the reverse order of their opening at the top of the branch.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return Unit
            }
            1 -> {
                val isLoading = p1 as Boolean
                // Kept in a var because the bits for p1 may be filled in below before the skip
                // test.
                var changed = (p3 as Number).toInt()
                // When both bits under mask 6 are zero, the caller said nothing about p1, so the
                // composer's own comparison fills them in. It sets 4 when isLoading differs from
                // the previous pass and 2 when it matches.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(isLoading)) 4 else 2)
                }
                // With those bits filled in, the body is skipped only when the mask 0x13 gives
                // exactly 18: p1 reported unchanged (2) plus the 16 bit, while the composer is
                // skipping. For example, flags 16 with an unchanged isLoading become 18 and skip.
                // Flags 0 become 2 and never skip.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // While loading, only a spinner 64 scaled dp below the top is shown, and the step
                // list is not composed at all.
                if (isLoading) {
                    // Each arm opens its own group key, so flipping isLoading discards the other
                    // arm's slots and inserts fresh content; for example, true then false drops
                    // the spinner and builds the whole step column anew.
                    composer.startReplaceableGroup(-1680732688)
                    // The spinner is tinted with the theme's accent colour.
                    CircularProgressIndicator(
                        Modifier.padding(top = Dimens.scaledDp(64, composer, 6)),
                        DcdsTheme.colors(composer).accent, 0.0F, 0L, 0, composer, 0, 28
                    )
                    composer.endReplaceableGroup()
                } else {
                    // This arm's group stays open across the whole column and is the last one
                    // closed.
                    composer.startReplaceableGroup(-1680492903)
                    // The padding is asymmetric: 52 scaled dp at the start and 64 at the end.
                    val columnModifier = Modifier.fillMaxWidth()
                        .padding(start = Dimens.scaledDp(52, composer, 6), end = Dimens.scaledDp(64, composer, 6))
                    // 32 scaled dp between consecutive steps only, none above the first.
                    val stepSpacing = Arrangement.spacedBy(Dimens.scaledDp(32, composer, 6))
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = columnMeasurePolicy(stepSpacing, Alignment.Start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnFactory = ComposeUiNode.Constructor
                    val columnContent = modifierMaterializerOf(columnModifier)
                    // Checked once for the column; every row and circle node in the loop reuses
                    // this result, since they all run on the same composer.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setColumnKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setColumnKeyHash)
                    }
                    columnContent(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // Wraps the whole step loop in one group, so a different number of steps
                    // changes only the content of this group.
                    composer.startReplaceableGroup(-491106616)
                    // capturedState must be an ImmutableList of String. An empty list yields an
                    // empty column.
                    val steps = capturedState as ImmutableList<String>
                    // The size is read once before the loop; since steps is an ImmutableList, it
                    // cannot change while the rows are being built.
                    val stepCount = steps.size
                    var index = 0
                    while (index < stepCount) {
                        val step = steps[index]
                        // One small group per step holds only the cached number string, keeping it
                        // apart from the row's slots.
                        composer.startReplaceableGroup(-2059035357)
                        // Keyed on the index, so the label is rebuilt only when the position
                        // changes. It is one-based: index 0 shows "1" and index 4 shows "5".
                        val indexChanged = composer.changed(index)
                        var numberSlot = composer.rememberedValue()
                        if (indexChanged || numberSlot === Composer.Empty) {
                            numberSlot = (index + 1).toString()
                            composer.updateRememberedValue(numberSlot)
                        }
                        val number = numberSlot as String
                        composer.endReplaceableGroup()
                        // 12 scaled dp separate the numbered circle from the step text within each
                        // row.
                        val rowSpacing = Arrangement.spacedBy(Dimens.scaledDp(12, composer, 6))
                        composer.startReplaceableGroup(693286680)
                        // Top alignment puts the circle and the text on one top edge; the circle's
                        // own 4 scaled dp top padding then lowers it slightly.
                        val rowPolicy = rowMeasurePolicy(rowSpacing, Alignment.Top, composer, 48)
                        composer.startReplaceableGroup(-1323940314)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val nodeFactory = ComposeUiNode.Constructor
                        // The row has no modifier of its own and takes only the size its two
                        // children need.
                        val rowContent = modifierMaterializerOf(Modifier)
                        if (!hasApplier) {
                            invalidApplier()
                        }
                        // The column node is still open, so each step row becomes the next child
                        // of the column.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, setKeyHash)
                        }
                        rowContent(SkippableUpdater(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        // Numbered circle in front of each step
                        val circleModifier = Modifier
                            .padding(top = Dimens.scaledDp(4, composer, 6))
                            .size(Dimens.scaledDp(15, composer, 6))
                            .clip(CircleShape)
                            .background(capturedAction as Brush, CircleShape)
                        // The numbered circle is 15 scaled dp and pushed 4 down. It is filled with
                        // capturedAction, which must be a Brush in this branch.
                        composer.startReplaceableGroup(733328855)
                        // Centres the number inside the circle.
                        val boxPolicy = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 6)
                        composer.startReplaceableGroup(-1323940314)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxContent = modifierMaterializerOf(circleModifier)
                        if (!hasApplier) {
                            invalidApplier()
                        }
                        // Opened while the row node is open, so the circle becomes the row's first
                        // child.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            composer.updateRememberedValue(boxKeyHash)
                            composer.apply(boxKeyHash, setKeyHash)
                        }
                        boxContent(SkippableUpdater(composer), composer, 0)
                        // Opens the circle's content group, which holds only the number text.
                        composer.startReplaceableGroup(2058660585)
                        // The number is drawn at 9 scaled sp in the onAccent color over the brush.
                        DcdsText(
                            number, null, DcdsTheme.colors(composer).onAccent, Dimens.scaledSp(composer, 9), 0L,
                            DcdsTheme.typography(composer).caption, null, 0, 0, 0, null, null, composer, 0, 0, 4050
                        )
                        // Closes the circle's content group, node and two layout groups, so the
                        // step text composed next is the row's second child, not text inside the
                        // circle.
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        // Step text is always white at 20 scaled sp, not a theme color.
                        val stepColor = Color.White
                        val stepFontSize = Dimens.scaledSp(composer, 20)
                        val stepStyle = DcdsTheme.typography(composer).body
                        // The step text passes scaledSp(23) as its fifth argument where the number
                        // text passes 0L, and passes Modifier where the number passes null.
                        DcdsText(
                            step, Modifier, stepColor, stepFontSize, Dimens.scaledSp(composer, 23), stepStyle, null,
                            0, 0, 0, null, null, composer, 432, 0, 4032
                        )
                        // Closes this step's row content group, node and two layout groups before
                        // the next index.
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        index++
                    }
                    // These six closes unwind, in order, the loop group, the column's content
                    // group, the column node, its two layout groups and the group this arm opened;
                    // for three steps they run once, after all three rows are closed.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            2 -> {
                // capturedState is the click callback. capturedAction must be the HeaderState
                // whose backEnabled is passed to the button.
                val icon = DcdsIcon.ArrowLeft
                // The left arrow is sized at 14 scaled sp and tinted with the primary text colour.
                val iconSize = Dimens.scaledSp(composer, 14)
                val tint = DcdsTheme.colors(composer).textPrimary
                val backEnabled = (capturedAction as HeaderState).backEnabled
                DcdsIconButton(
                    icon, capturedState as () -> Unit, null, iconSize, tint, null, backEnabled, false, null, 0L,
                    composer, 6, 932
                )
                return Unit
            }
            3 -> {
                // This body keeps four remembered slots, alpha, fade block, dismiss and layer
                // block, each in its own group and in this fixed order, with LaunchedEffect
                // between the second and third; keeping the order lets each read find its own
                // value on the next pass.
                composer.startReplaceableGroup(2089232148)
                // Alpha starts at 0 and the Animatable is created once. It survives recomposition,
                // so the effect and layer blocks keyed on its instance are not rebuilt.
                var alphaSlot = composer.rememberedValue()
                if (alphaSlot === Composer.Empty) {
                    alphaSlot = Animatable(0.0F)
                    composer.updateRememberedValue(alphaSlot)
                }
                val alpha = alphaSlot as Animatable<Float, AnimationVector1D>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(2089234760)
                // capturedState must be the Trigger that is handed to OverlayFadeInEffect along
                // with alpha.
                val trigger = capturedState as Trigger
                // The fade block is rebuilt when either the trigger or the Animatable instance
                // changes.
                val effectChanged = composer.changedInstance(trigger) or composer.changedInstance(alpha)
                var effectSlot = composer.rememberedValue()
                if (effectChanged || effectSlot === Composer.Empty) {
                    effectSlot = OverlayFadeInEffect(trigger, alpha, null)
                    composer.updateRememberedValue(effectSlot)
                }
                // The slot is cast back to a suspend block with a CoroutineScope receiver, the
                // shape LaunchedEffect runs.
                val effect = effectSlot as suspend CoroutineScope.() -> Unit
                composer.endReplaceableGroup()
                // Keyed on Unit, so the effect starts once when this overlay enters composition.
                // If a new trigger rebuilds the remembered block, the running effect is not
                // restarted with it.
                LaunchedEffect(Unit, effect, composer, 6)
                composer.startReplaceableGroup(2089254323)
                var dismissSlot = composer.rememberedValue()
                if (dismissSlot === Composer.Empty) {
                    // capturedAction must be a MutableState. The dismiss lambda is created once
                    // and keeps that first state object.
                    dismissSlot = StateAction(capturedAction as MutableState<*>, 8)
                    composer.updateRememberedValue(dismissSlot)
                }
                val onDismiss = dismissSlot as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(2089257034)
                // Only the Animatable's identity keys the layer block; the trigger plays no part
                // here.
                val alphaChanged = composer.changedInstance(alpha)
                var layerSlot = composer.rememberedValue()
                if (alphaChanged || layerSlot === Composer.Empty) {
                    // Rebuilt only when the Animatable instance changes.
                    layerSlot = LayerAction(alpha, 11)
                    composer.updateRememberedValue(layerSlot)
                }
                val layerBlock = layerSlot as GraphicsLayerScope.() -> Unit
                composer.endReplaceableGroup()
                // The overlay receives the remembered dismiss callback and a graphicsLayer
                // modifier that runs the remembered layer block.
                Overlay(onDismiss, Modifier.graphicsLayer(layerBlock), 0L, composer, 6, 4)
                return Unit
            }
            4 -> {
                // Ids 4, 5, 8 and 9 run this same skip test and then hand their content to library
                // or theme composables, opening no groups or nodes of their own.
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The title comes from the ListItemModel in capturedState, and capturedAction is
                // the click callback. The theme background is passed with alpha 0.6.
                ActionRow(
                    null, Modifier, false, null, 0L, (capturedState as ListItemModel).title, 0L, false,
                    DcdsTheme.colors(composer).background.copy(alpha = 0.6F),
                    itemColors(
                        DcdsTheme.colors(composer).textSecondary, DcdsTheme.colors(composer).textSecondary,
                        0L, 0L, 0L, composer, 28
                    ),
                    capturedAction as () -> Unit, null, composer, 54, 0, 2268
                )
                return Unit
            }
            5 -> {
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The text colour is the secondary text colour, not the primary one used by ids 0
                // and 2.
                val color = DcdsTheme.colors(composer).textSecondary
                // Medium supplies both the content padding and the font size, each read through
                // the composer.
                val buttonSize = ButtonSize.Medium
                val contentPadding = buttonSize.contentPadding(composer)
                val fontSize = buttonSize.fontSize(composer)
                val skipEnabled = (capturedState as OnboardingState).skipEnabled
                // The label is the literal "Skip". skipEnabled from OnboardingState is passed
                // through, and capturedAction is the click callback.
                b_2.f(
                    "Skip", capturedAction as () -> Unit, Modifier, null, null, color, 0L, null, null, skipEnabled,
                    null, 0.0F, contentPadding, fontSize, 0L, null, false, null, composer, 12583302, 0, 249176
                )
                return Unit
            }
            6 -> {
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // capturedState must be ToolbarActions whose style is a ToolbarStyle; the icon
                // colour is read from that style for each action and is the same for all of them.
                val toolbar = capturedState as ToolbarActions
                val actions = toolbar.actions
                // One icon per toolbar action, in list order; an empty list renders nothing.
                for (index in 0 until actions.size) {
                    // Each action must be an enum value that also implements ToolbarAction.
                    val action = actions[index] as Enum<*>
                    // Every action opens a group with the same key in turn, so remembered click
                    // lambdas line up by position: with actions A then B, a later list of B alone
                    // keeps A's lambda at position 0.
                    composer.startReplaceableGroup(-1855392857)
                    // Remembered only while the slot is empty, so each position keeps the action
                    // it captured on first composition.
                    var clickSlot = composer.rememberedValue()
                    if (clickSlot === Composer.Empty) {
                        // ActionLambda gets id 10 here, with the one-argument capturedAction and
                        // this action.
                        clickSlot = ActionLambda(10, capturedAction as (Any?) -> Unit, action)
                        composer.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as () -> Unit
                    composer.endReplaceableGroup()
                    // The icons are emitted straight into the caller's layout; this branch adds no
                    // row or other container around them.
                    ToolbarIcons.ActionIcon(
                        (action as ToolbarAction).icon, (toolbar.style as ToolbarStyle).iconColor(composer), onClick,
                        null, false, false, composer, 1573248, 56
                    )
                }
                return Unit
            }
            7 -> {
                // The two outer groups wrap the owner and view model lookup and are closed
                // together right after viewModel returns.
                composer.startReplaceableGroup(1890788296)
                // Throws IllegalStateException with this message when no ViewModelStoreOwner is
                // provided.
                val owner = checkNotNull(LocalViewModelStoreOwner.getCurrent(composer, 0)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                // The factory comes from Hilt for this owner, so HealthSurveyViewModel is created
                // with its injected dependencies.
                val factory = createHiltViewModelFactory(owner, composer)
                // The extras are chosen inside a second group, which also holds the viewModel
                // call.
                composer.startReplaceableGroup(1729797275)
                // Owners without default creation extras get CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // Scoped to the owner, so the same HealthSurveyViewModel comes back on every
                // recomposition while that owner lives.
                val model = viewModel(HealthSurveyViewModel::class.java, owner, factory, extras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val surveyViewModel = model as HealthSurveyViewModel
                // Collected with lifecycle awareness; its value must be a SurveyUiState, or the
                // cast below throws.
                val uiState: State<*> = collectAsStateWithLifecycle(surveyViewModel.uiState, composer)
                composer.startReplaceableGroup(746150701)
                var closeSlot = composer.rememberedValue()
                if (closeSlot === Composer.Empty) {
                    // Remembered once with the first view model instance. A later change of view
                    // model does not replace this callback.
                    closeSlot = ActionLambda(13, capturedAction as () -> Unit, surveyViewModel)
                    composer.updateRememberedValue(closeSlot)
                }
                val onClose = closeSlot as () -> Unit
                composer.endReplaceableGroup()
                // Reading value during composition subscribes this body, so every new uiState
                // emission recomposes it.
                val state = uiState.value as SurveyUiState
                composer.startReplaceableGroup(746156633)
                // changedInstance compares by identity, so a new view model object rebuilds the
                // reference even when it equals the old one.
                val startChanged = composer.changedInstance(surveyViewModel)
                var startSlot = composer.rememberedValue()
                // Each method reference is rebuilt only when the view model instance changes, so
                // SurveyScreen gets the same callback objects across recompositions.
                if (startChanged || startSlot === Composer.Empty) {
                    // A bound reference: invoking it calls start on this view model.
                    startSlot = surveyViewModel::start
                    composer.updateRememberedValue(startSlot)
                }
                val startRef = startSlot as KFunction<*>
                composer.endReplaceableGroup()
                // The KFunction is cast to a plain function type, which bound references also
                // implement.
                val onStart = startRef as () -> Unit
                // The same keyed remember as for start, here for submitHealthProfileUpdates, under
                // its own group key.
                composer.startReplaceableGroup(746158062)
                val submitChanged = composer.changedInstance(surveyViewModel)
                var submitSlot = composer.rememberedValue()
                if (submitChanged || submitSlot === Composer.Empty) {
                    submitSlot = surveyViewModel::submitHealthProfileUpdates
                    composer.updateRememberedValue(submitSlot)
                }
                val submitRef = submitSlot as KFunction<*>
                composer.endReplaceableGroup()
                val onSubmit = submitRef as () -> Unit
                composer.startReplaceableGroup(746160620)
                val firstTextChanged = composer.changedInstance(surveyViewModel)
                var firstTextSlot = composer.rememberedValue()
                if (firstTextChanged || firstTextSlot === Composer.Empty) {
                    firstTextSlot = surveyViewModel::updateSurveyResponseText
                    composer.updateRememberedValue(firstTextSlot)
                }
                val firstTextRef = firstTextSlot as KFunction<*>
                composer.endReplaceableGroup()
                // Cast to a function of three Strings, so updateSurveyResponseText must take
                // exactly three String parameters.
                val onFirstTextChange = firstTextRef as (String, String, String) -> Unit
                // Both text callbacks refer to updateSurveyResponseText, and each keeps its own
                // remembered slot.
                composer.startReplaceableGroup(746163212)
                val secondTextChanged = composer.changedInstance(surveyViewModel)
                var secondTextSlot = composer.rememberedValue()
                if (secondTextChanged || secondTextSlot === Composer.Empty) {
                    secondTextSlot = surveyViewModel::updateSurveyResponseText
                    composer.updateRememberedValue(secondTextSlot)
                }
                val secondTextRef = secondTextSlot as KFunction<*>
                composer.endReplaceableGroup()
                // SurveyScreen receives the collected state, the four view model callbacks, the
                // remembered close callback and capturedState as its modifier.
                SurveyScreen(
                    state, onStart, onSubmit, onFirstTextChange, secondTextRef as (String, String, String) -> Unit,
                    onClose, capturedState as Modifier, null, null, composer, 196608, 384
                )
                return Unit
            }
            8 -> {
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A 16 scaled dp gap sits above the option list.
                Gap(composer, Modifier.height(Dimens.scaledDp(16, composer, 6)))
                // capturedState must be an ImmutableList, and capturedAction a one-argument
                // callback.
                val options = capturedState as ImmutableList<*>
                // The option list and the callback are passed on unchanged, with the list as the
                // last argument.
                SheetOptionList(48, 4, composer, null, capturedAction as (Any?) -> Unit, options)
                return Unit
            }
            9 -> {
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // capturedState must be a PickerState; its options and current selection go to
                // OptionList as they are.
                val picker = capturedState as PickerState
                val options = picker.options
                val topPadding = Dimens.scaledDp(16, composer, 6)
                // bottomInset is read on every pass that is not skipped, so the bottom padding
                // follows the current inset.
                val inset = bottomInset(composer)
                // The bottom inset is added after scaling. If scaledDp(16) is 16 dp and the inset
                // is 24 dp, the bottom padding is 40 dp.
                val listModifier = Modifier.padding(
                    top = topPadding,
                    bottom = Dimens.scaledDp(16, composer, 6) + inset
                )
                // capturedAction must take one argument; listModifier carries the padding computed
                // above.
                OptionList(options, picker.selected, capturedAction as (Any?) -> Unit, listModifier, composer, 384, 0)
                return Unit
            }
            11 -> {
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The padding, spacing and layout group keys are the same as in
                // renderSurveyTemplate.
                composer.startReplaceableGroup(-254315347)
                val contentPadding = PaddingValues(
                    start = Dimens.scaledDp(40, composer, 6),
                    end = Dimens.scaledDp(40, composer, 6),
                    bottom = Dimens.scaledDp(6, composer, 6)
                )
                composer.endReplaceableGroup()
                val columnModifier = Modifier.padding(contentPadding)
                composer.startReplaceableGroup(-387224034)
                val spacing = Dimens.scaledDp(8, composer, 6)
                composer.endReplaceableGroup()
                val verticalArrangement = Arrangement.spacedBy(spacing)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val columnContent = modifierMaterializerOf(columnModifier)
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
                columnContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Opens the loop group; its key differs from renderSurveyTemplate's, so the two
                // bodies keep separate slots even at the same position.
                composer.startReplaceableGroup(-624509316)
                // Same column, padding and 100 ms step as renderSurveyTemplate. The only
                // difference is that state.dimUnselected is passed where that method passes false.
                val state = capturedState as AnswerTemplateState
                val items = state.items
                for (index in 0 until items.size) {
                    // Each item must be an AnswerOption; the same selection and label steps as
                    // renderSurveyTemplate follow.
                    val option = items[index] as AnswerOption
                    composer.startReplaceableGroup(-1668834754)
                    var clickSlot = composer.rememberedValue()
                    if (clickSlot === Composer.Empty) {
                        // The click lambda uses ActionLambda id 19 here, where
                        // renderSurveyTemplate uses 21.
                        clickSlot = ActionLambda(19, capturedAction as (Any?) -> Unit, option)
                        composer.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as () -> Unit
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1668832359)
                    val selected = state.selected
                    val selectedChanged = composer.changed(selected)
                    var selectedSlot = composer.rememberedValue()
                    if (selectedChanged || selectedSlot === Composer.Empty) {
                        selectedSlot = selected === option
                        composer.updateRememberedValue(selectedSlot)
                    }
                    val isSelected = selectedSlot as Boolean
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1463425311)
                    // The label goes through G_2.s with the composer, inside its own group.
                    val label = G_2.s(composer, option.label)
                    composer.endReplaceableGroup()
                    val hasSelection = selected != null
                    k_2.c(
                        label,
                        onClick,
                        ModifierUtils.padding(Modifier.fillMaxWidth(), delayMillis = index * 100),
                        isSelected,
                        hasSelection,
                        state.dimUnselected,
                        composer,
                        48,
                        0
                    )
                }
                // The five closes match renderSurveyTemplate's: loop group, content group, node
                // and the two layout groups.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return Unit
            }
            // Id 12 shares id 11's layout but passes false instead of dimUnselected.
            12 -> return renderSurveyTemplate(p1, p2, p3)
            else -> {
                // Reached for every id not matched above. capturedState must be a
                // ChoiceSurveyState and capturedAction a one-argument callback.
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                composer.startReplaceableGroup(-254315347)
                val contentPadding = PaddingValues(
                    start = Dimens.scaledDp(40, composer, 6),
                    end = Dimens.scaledDp(40, composer, 6),
                    bottom = Dimens.scaledDp(6, composer, 6)
                )
                composer.endReplaceableGroup()
                val columnModifier = Modifier.padding(contentPadding)
                composer.startReplaceableGroup(-387224034)
                val spacing = Dimens.scaledDp(8, composer, 6)
                composer.endReplaceableGroup()
                val verticalArrangement = Arrangement.spacedBy(spacing)
                // The column setup matches ids 11 and 12: 40 scaled dp at each side, 6 at the
                // bottom and 8 between options.
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val columnContent = modifierMaterializerOf(columnModifier)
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
                columnContent(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Index of the chosen option, -1 while nothing is chosen
                composer.startReplaceableGroup(1134771811)
                var indexSlot = composer.rememberedValue()
                if (indexSlot === Composer.Empty) {
                    // Created once, so the choice survives recomposition. Reading intValue below
                    // subscribes this body, so a change of the index recomposes it.
                    indexSlot = mutableIntStateOf(-1)
                    composer.updateRememberedValue(indexSlot)
                }
                val selectedIndex = indexSlot as MutableIntState
                composer.endReplaceableGroup()
                // The index is read just before each cached flag so composer.changed sees its
                // current value. For example, when the option at index 2 is picked, the index goes
                // from -1 to 2, both checks report a change on the next pass and the two flags
                // flip together.
                val indexForNone = selectedIndex.intValue
                composer.startReplaceableGroup(1134773904)
                // Both cached flags follow the index: -1 gives noneSelected true and anySelected
                // false, and 2 gives the reverse.
                val noneChanged = composer.changed(indexForNone)
                var noneSlot = composer.rememberedValue()
                if (noneChanged || noneSlot === Composer.Empty) {
                    noneSlot = selectedIndex.intValue == -1
                    composer.updateRememberedValue(noneSlot)
                }
                val noneSelected = noneSlot as Boolean
                composer.endReplaceableGroup()
                // Read a second time for the second flag, which has its own changed check and
                // slot.
                val indexForAny = selectedIndex.intValue
                composer.startReplaceableGroup(1134776976)
                val anyChanged = composer.changed(indexForAny)
                var anySlot = composer.rememberedValue()
                if (anyChanged || anySlot === Composer.Empty) {
                    anySlot = selectedIndex.intValue != -1
                    composer.updateRememberedValue(anySlot)
                }
                val anySelected = anySlot as Boolean
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1134780289)
                // capturedState must be a ChoiceSurveyState whose options are all ChoiceOption
                // values.
                val options = (capturedState as ChoiceSurveyState).options
                // An empty options list leaves the padded column empty, while the index and flag
                // slots are still remembered.
                for (index in 0 until options.size) {
                    val option = options[index] as ChoiceOption
                    // text is passed to k_2.c directly, where ids 11 and 12 first pass their label
                    // through G_2.s.
                    val text = option.text
                    // At most one option shows as selected: the one whose position equals the
                    // stored index.
                    val isSelected = selectedIndex.intValue == index
                    // The per-item delay is 50 ms here, so index 3 waits 150 ms.
                    val itemModifier = ModifierUtils.padding(Modifier.fillMaxWidth(), delayMillis = index * 50)
                    composer.startReplaceableGroup(1840192003)
                    val indexChanged = composer.changed(index)
                    // capturedAction is cast on each iteration, and every click lambda gets the
                    // same one-argument callback.
                    val onSelect = capturedAction as (Any?) -> Unit
                    // Rebuilt when the position, the callback or the option changes. The lambda
                    // also receives selectedIndex.
                    val clickChanged = indexChanged or composer.changed(onSelect) or composer.changed(option)
                    var clickSlot = composer.rememberedValue()
                    if (clickChanged || clickSlot === Composer.Empty) {
                        clickSlot = ChoiceClickLambda(index, onSelect, option, selectedIndex)
                        composer.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as () -> Unit
                    composer.endReplaceableGroup()
                    // The sixth argument here is noneSelected from the remembered index, where id
                    // 11 passes dimUnselected and id 12 false. With options A, B and C and B
                    // picked, only B gets isSelected, and all three get anySelected true and
                    // noneSelected false.
                    k_2.c(text, onClick, itemModifier, isSelected, anySelected, noneSelected, composer, 0, 0)
                }
                // Closes the option loop group, then the column's content group, node and layout
                // groups as in the other survey bodies.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return Unit
            }
        }
    }
}
