/*
 * Composable body for an expandable card. It builds a Box with an animated size and an animated
 * border, plus an optional ellipsis button at the top end. Inside the Box is a Column holding the
 * main text, a row with a label and a "See why" toggle, the optional details text, a divider and a
 * row for the caller's content. The expanded flag drives the border width, isExpanded picks the
 * label colours, and expandedState shows the details. Every group and node opened must be closed
 * in reverse order, which the closing lines at the end do.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import H7.a
import H7.b
import H7.c
import H7.d
import H7.q
import H7.r
import H7.u
import app.dispatch2.AppIconButton
import com.launchdarkly.sdk.android.G_2
import dimens.Dimens
import icons.Icon

/**
 * expanded, isExpanded and expandedState are read independently: the first animates the border,
 * the second colours the label, and the third shows the details and backs the toggle.
 */
class ExpandableTextContent(
    val density: Density,
    val expanded: Boolean,
    val modifier: Modifier,
    val textColor: Long,
    val lineHeight: Float,
    val showEllipsis: Boolean,
    val onEllipsisClick: () -> Unit,
    val text: String,
    val expandedText: String,
    val contentPadding: PaddingValues,
    val actionRow: Arrangement.Horizontal,
    val content: Function3<Any?, Composer, Int, Unit>,
    val actionLabel: String,
    val isExpanded: Boolean,
    val expandedState: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(rawComposer: Composer, changed: Int) {
        // When the low two bits of changed equal 2, the caller reports unchanged inputs. If the
        // composer is also skipping, the previous output is kept and nothing below runs.
        if ((changed and 3) == 2 && (rawComposer as ComposerImpl).skipping) {
            (rawComposer as ComposerImpl).skipToGroupEnd()
        } else {
            val composer = rawComposer as ComposerImpl
            // Each startReplaceableGroup must be closed by a matching endReplaceableGroup (or the
            // closing sequence after a layout node); unbalanced groups corrupt the composition.
            composer.startReplaceableGroup(1427680932)
            // The border target width is 4 scaled dp converted with the density field rather than
            // the composition's. For example, if Dimens returns 4 dp and density is 3, the width
            // is 12 px.
            val borderDp = Dimens.scaledDp(4, composer, 6)
            val width = with(this.density) { borderDp.toPx() }
            composer.endReplaceableGroup()
            // Zero dp is zero px at any density, so the collapsed target is 0.
            val noWidth = with(this.density) { Dp(0f).toPx() }
            // Animates between 0 and the border width over 250 ms whenever expanded flips. The
            // State itself is handed to BorderDrawer, so the stroke follows each animated value at
            // draw time.
            val borderStrokeWidth: State<*> = (@Composable {
                animateFloatAsState(
                    if (this.expanded) width else noWidth,
                    tween(250),
                    label = "Border stroke width"
                )
            } as (Composer, Int) -> State<Float>)(composer, 0)
            // animateContentSize lets the Box grow or shrink smoothly when its children change
            // size, for example when the details text appears.
            val animatedModifier: Modifier = this.modifier.fillMaxWidth().animateContentSize()
            composer.startReplaceableGroup(1427696925)
            val strokeChanged = composer.changed(borderStrokeWidth)
            val borderColor = this.textColor
            // A plain or, not ||, makes every changed() call run on each pass, so each input is
            // recorded every time rather than only until the first change.
            val colorChanged = strokeChanged or composer.changed(borderColor)
            val cornerRadius = this.lineHeight
            val inputsChanged = colorChanged or composer.changed(cornerRadius)
            var drawBorder = composer.rememberedValue()
            val empty: Any = Composer.Empty
            // Composer.Empty means nothing has been remembered yet, which is the case on first
            // composition.
            if (inputsChanged || drawBorder === empty) {
                // Kind 0 uses textColor as the border colour and lineHeight as the corner radius
                // in dp. A lineHeight of 12 at density 3 gives a 36 px radius.
                drawBorder = BorderDrawer(borderColor, cornerRadius, borderStrokeWidth, 0)
                composer.updateRememberedValue(drawBorder)
            }
            val onDraw = drawBorder as (Any?) -> Unit
            composer.endReplaceableGroup()
            // drawWithContent supplies a ContentDrawScope, which is the type kind 0 casts its
            // argument to.
            val borderModifier: Modifier = animatedModifier.drawWithContent(onDraw)

            // Box
            composer.startReplaceableGroup(733328855)
            // Children are placed at the top start, and false means the Box's minimum constraints
            // are not passed on to them.
            val boxPolicy: MeasurePolicy = (@Composable { rememberBoxMeasurePolicy(Alignment.TopStart, false) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val boxHash = composer.compoundKeyHash
            val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val nodeConstructor: () -> ComposeUiNode = ComposeUiNode.Constructor
            val boxContent = materializerOf(borderModifier) as ComposableLambda
            // Checks the applier type; invalidApplier is called when it does not match.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            // On first composition a new node is created; on recomposition the existing node at
            // this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only on insertion or when it differs from the remembered
            // one, so unchanged recompositions skip that node update.
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                composer.updateRememberedValue(boxHash); composer.apply(boxHash, setCompositeKeyHash)
            }
            // The materializer applies borderModifier to the Box node. The group opened right
            // after holds the Box's children.
            boxContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0); composer.startReplaceableGroup(2058660585)
            val boxScope = BoxScopeInstance
            composer.startReplaceableGroup(2033567555)
            val showEllipsis = this.showEllipsis
            val modifierCompanion = Modifier
            // The ellipsis button exists only when showEllipsis is true. It sits at the top end,
            // inset 5 scaled dp from the top and 3 from the end.
            if (showEllipsis) {
                val icon = Icon.Ellipsis
                val iconModifier: Modifier = with(boxScope) { modifierCompanion.align(Alignment.TopEnd) }.padding(
                    top = Dimens.scaledDp(5, composer, 6),
                    end = Dimens.scaledDp(3, composer, 6)
                )
                // The colour is converted to its packed value and then to Long, the form
                // AppIconButton takes here.
                val iconColor = Color(2569636010L).value.toLong()
                AppIconButton(
                    icon,
                    this.onEllipsisClick,
                    iconModifier,
                    0L,
                    iconColor,
                    null,
                    false,
                    false,
                    null,
                    0L,
                    composer,
                    24582,
                    1000
                )
            }
            // This closes the group opened before the if, so the composition stays balanced
            // whether or not the button was emitted.
            composer.endReplaceableGroup()

            // Column
            val columnModifier: Modifier = modifierCompanion.padding(top = Dimens.scaledDp(16, composer, 6))
            val topArrangement: Arrangement.Vertical = Arrangement.Top
            // The also block opens the Column's group right after the spacing is computed and
            // before its measure policy is created. This keeps the same group order as the other
            // layouts.
            val columnArrangement = Arrangement.spacedBy(Dimens.scaledDp(6, composer, 6)).also { composer.startReplaceableGroup(-483455358) }
            // Children are stacked top down, spaced 6 scaled dp apart and aligned to the start.
            val columnPolicy: MeasurePolicy = (@Composable { columnMeasurePolicy(columnArrangement, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val columnHash = composer.compoundKeyHash
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnContent = materializerOf(columnModifier) as ComposableLambda
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash); composer.apply(columnHash, setCompositeKeyHash)
            }
            columnContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0); composer.startReplaceableGroup(2058660585)
            // The two paddings add up to 16 scaled dp on the start side and 48 on the end side, so
            // the text keeps clear of the end area.
            val textModifier: Modifier = modifierCompanion.padding(end = Dimens.scaledDp(32, composer, 6)).padding(
                horizontal = Dimens.scaledDp(16, composer, 6)
            )
            val mainTextColor = H7.d_2.x(composer).r
            val fontSize = Dimens.scaledSp(composer, 16)
            val textStyle = H7.d_2.z(composer).c
            val textLineHeight = Dimens.scaledSp(composer, 20)
            // The main text uses 16 scaled sp with a 20 sp line height, and its colour and style
            // come from H7.d_2.
            o7.b_2.d(
                this.text,
                textModifier,
                mainTextColor,
                fontSize,
                textLineHeight,
                textStyle,
                null,
                0,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                4032
            )

            // Label and toggle row
            val labelRowModifier: Modifier = modifierCompanion.padding(horizontal = Dimens.scaledDp(16, composer, 6))
            val centerVertically: Alignment.Vertical = Alignment.CenterVertically
            // This opens the row's outer group, as the column did. The row's children are spaced 4
            // scaled dp apart and centred vertically.
            val labelRowArrangement = Arrangement.spacedBy(Dimens.scaledDp(4, composer, 6)).also { composer.startReplaceableGroup(693286680) }
            val labelRowPolicy: MeasurePolicy = (@Composable { rowMeasurePolicy(labelRowArrangement, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val labelRowHash = composer.compoundKeyHash
            val labelRowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val labelRowContent = materializerOf(labelRowModifier) as ComposableLambda
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(labelRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(labelRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != labelRowHash) {
                composer.updateRememberedValue(labelRowHash); composer.apply(labelRowHash, setCompositeKeyHash)
            }
            labelRowContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0); composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1751886650)
            val isExpanded = this.isExpanded
            // The label colour is computed in its own group. The background uses two branch groups
            // with different keys, so each branch keeps separate slots when isExpanded flips.
            val labelColor = if (isExpanded) Color(4285563277L).value.toLong() else H7.d_2.x(composer).a
            composer.endReplaceableGroup()
            val labelBackground: Long
            if (isExpanded) {
                composer.startReplaceableGroup(1751890483)
                labelBackground = H7.d_2.x(composer).u
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1751891404)
                labelBackground = H7.d_2.x(composer).b
                composer.endReplaceableGroup()
            }
            // The label shows actionLabel with the colour and background chosen above.
            G_2.b(
                this.actionLabel,
                modifierCompanion,
                null,
                labelColor,
                labelBackground,
                0L,
                null,
                0.0f,
                composer,
                48,
                228
            )
            val state = this.expandedState
            val showDetails: Boolean = state.value
            val infoIcon = Icon.CircleInfo
            composer.startReplaceableGroup(1751903375)
            val stateChanged = composer.changed(state)
            var toggle = composer.rememberedValue()
            // The toggle callback built by B7.i_2 over the state is rebuilt only when a different
            // state object arrives. Otherwise the remembered one is reused.
            if (stateChanged || toggle === empty) {
                toggle = B7.i_2(state as MutableState<Any?>, 6)
                composer.updateRememberedValue(toggle)
            }
            val onToggle = toggle as () -> Unit
            composer.endReplaceableGroup()
            // The toggle receives two fixed labels, the current state value and the remembered
            // callback.
            i7.a_2.d(
                "See why",
                "Show less",
                showDetails,
                onToggle,
                null,
                infoIcon,
                false,
                false,
                composer,
                1769526,
                144
            )
            // Closes the row in reverse order of opening: its child group, its node, the key hash
            // group and then its outer group.
            composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
            composer.startReplaceableGroup(-2092253413)
            // This reads the state again rather than showDetails. Both are read in the same pass,
            // so they hold the same value.
            if (state.value) {
                val detailsModifier: Modifier = modifierCompanion.padding(end = Dimens.scaledDp(32, composer, 6)).padding(
                    horizontal = Dimens.scaledDp(16, composer, 6)
                )
                // The details text uses the main text colour at 80% alpha, 12 scaled sp, a 17 sp
                // line height and a second style from H7.d_2.
                val detailsColor = Color(H7.d_2.x(composer).r.toULong()).copy(alpha = 0.8f).value.toLong()
                val detailsFontSize = Dimens.scaledSp(composer, 12)
                val detailsLineHeight = Dimens.scaledSp(composer, 17)
                val detailsStyle = H7.d_2.z(composer).d
                o7.b_2.d(
                    this.expandedText,
                    detailsModifier,
                    detailsColor,
                    detailsFontSize,
                    detailsLineHeight,
                    detailsStyle,
                    null,
                    0,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    4032
                )
            }
            // Closes the details group whether or not the text was emitted.
            composer.endReplaceableGroup()
            (@Composable {
                // The divider is 1 scaled dp tall and fills the width, with a colour from H7.d_2
                // at 60% alpha.
                Spacer(
                    modifierCompanion.background(
                        Color(H7.d_2.x(composer).q.toULong()).copy(alpha = 0.6f),
                        RectangleShape
                    ).height(Dimens.scaledDp(1, composer, 6)).fillMaxWidth(1.0f)
                )
            } as (Composer, Int) -> Unit)(composer, 0)

            // Actions row
            val actionsModifier: Modifier = modifierCompanion.fillMaxWidth(1.0f).padding(this.contentPadding)
            composer.startReplaceableGroup(693286680)
            val actionsPolicy: MeasurePolicy = (@Composable { rowMeasurePolicy(this.actionRow, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val actionsHash = composer.compoundKeyHash
            val actionsLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val actionsContent = materializerOf(actionsModifier) as ComposableLambda
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != actionsHash) {
                composer.updateRememberedValue(actionsHash); composer.apply(actionsHash, setCompositeKeyHash)
            }
            actionsContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0); composer.startReplaceableGroup(2058660585)
            val rowScope = RowScopeInstance
            // The caller's content runs with RowScopeInstance as its receiver, so it can use row
            // modifiers. 6 is passed as its changed flags.
            this.content.invoke(rowScope, composer, 6)
            // The three identical closing sequences unwind the actions row, then the Column, then
            // the Box. Each must mirror its opening sequence above.
            composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
            composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
            composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
        }
    }
}
