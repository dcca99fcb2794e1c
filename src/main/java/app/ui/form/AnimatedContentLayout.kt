/*
 * Builds a form section by driving the composer directly. It lays out a horizontal row whose first
 * child is a weighted column, and that column holds a title row (label text plus a fading warning
 * icon), a small spacer and the caller's main content. The optional trailing content follows the
 * column. The invoke method opens replaceable groups and layout nodes in the order outer row,
 * column, title row, then closes them in reverse, so any change to the nesting must keep every
 * start call matched by an end call.
 */
package app.ui.form

import animation.ContentHelper
import animation.Transitions
import com.fenlerex.AppNavigator
import dimens.Dimens
import groups.GroupHelper
import layout.Arrangement
import layout.ColumnDefaults
import layout.RowDefaults
import layout.RowScopeImpl
import layout.Shape
import node.ComposeUiNode
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.SpacerHelper
import runtime.UpdaterScope
import spec.AnimationSpecs
import text.AppText
import theme.AppTheme
import ui.Alignment2
import ui.Modifiers
import util.KeyHashHelper

/**
 * Row with a titled column (title text, fading warning icon and [mainContent])
 * followed by the optional [extraContent].
 */
class AnimatedContentLayout(
    private val paddingValues: Shape,
    private val extraContent: ((Composer, Int) -> Unit)?,
    private val mainContent: (Composer, Int) -> Unit,
    private val text: String,
    private val visible: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole body is bypassed only when the low two bits of changed equal 2 and the
        // composer also reports it can skip; then it jumps to the group end and keeps the previous
        // output.
        if ((changed and 3) == 2 && (composer as ComposerImpl).shouldSkip()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val empty = Modifiers.empty
            val rowModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.a_2.l(empty, 0.0f, Dimens.dp(10, composer, 6), 1),
                    paddingValues
                )
            )
            val centerVertically = Alignment2.centerVertically
            val start = Arrangement.start
            // Children of the outer row, which are the column and any trailing content, are
            // separated by a spacing of Dimens.dp(4).
            val spacing = Arrangement.spacedBy(Dimens.dp(4, composer, 6))
            val impl = composer as ComposerImpl

            // outer row
            impl.startReplaceableGroup(693286680)
            // The outer row's measure policy combines that spacing with vertical centring of its
            // children.
            val rowPolicy = RowDefaults.measurePolicy(spacing, centerVertically, impl, 48)
            impl.startReplaceableGroup(-1323940314)
            val rowKeyHash = ComposerKt.currentKeyHash(impl)
            val rowLocals = impl.currentLocalMap()
            val factory = ComposeUiNode.nodeFactory
            val rowContent = AppNavigator.materializerOf(rowModifier)
            // This is checked once and reused for the column and title row, since all three use
            // the same composer; without a proper applier no node can be attached, so it reports
            // invalidApplier and throws.
            val hasApplier = impl.applier is Applier
            if (!hasApplier) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            // startReusableNode must come before createNode or useNode.
            impl.startReusableNode()
            // On first composition a fresh node is built from factory; on recomposition the node
            // already at this position is reused.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
            ComposerKt.updateValue(impl, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.setLocals
            ComposerKt.updateValue(impl, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.setKeyHash
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids redundant node updates on recomposition.
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                KeyHashHelper.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            // After the materialized modifier content runs, everything emitted next becomes a
            // child of the row node opened above.
            ContentHelper.invokeContent(0, rowContent, UpdaterScope(impl), impl, 2058660585)

            // weighted column
            val rowScope = RowScopeImpl.INSTANCE
            // The column is weighted within the row.
            val columnModifier = rowScope.weight(empty, true)
            impl.startReplaceableGroup(-483455358)
            // The column stacks its children from the top, aligned to the start edge.
            val columnPolicy = ColumnDefaults.measurePolicy(Arrangement.top, Alignment2.start, impl, 0)
            impl.startReplaceableGroup(-1323940314)
            val columnKeyHash = ComposerKt.currentKeyHash(impl)
            val columnLocals = impl.currentLocalMap()
            val columnContent = AppNavigator.materializerOf(columnModifier)
            // The same applier check as for the row applies, using the flag computed there.
            if (!hasApplier) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposerKt.updateValue(impl, columnPolicy, setMeasurePolicy)
            ComposerKt.updateValue(impl, columnLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                KeyHashHelper.update(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            ContentHelper.invokeContent(0, columnContent, UpdaterScope(impl), impl, 2058660585)

            // title row
            val titleModifier = androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.layout.d_2.d(empty, 1.0f),
                Dimens.dp(16, impl, 6),
                0.0f,
                2
            )
            // spaceBetween pushes the label text to the start of the title row and the icon to its
            // end.
            val spaceBetween = Arrangement.spaceBetween
            impl.startReplaceableGroup(693286680)
            val titlePolicy = RowDefaults.measurePolicy(spaceBetween, centerVertically, impl, 54)
            impl.startReplaceableGroup(-1323940314)
            val titleKeyHash = ComposerKt.currentKeyHash(impl)
            val titleLocals = impl.currentLocalMap()
            val titleContent = AppNavigator.materializerOf(titleModifier)
            if (!hasApplier) {
                ComposerKt.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposerKt.updateValue(impl, titlePolicy, setMeasurePolicy)
            ComposerKt.updateValue(impl, titleLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != titleKeyHash) {
                KeyHashHelper.update(titleKeyHash, impl, titleKeyHash, setKeyHash)
            }
            ContentHelper.invokeContent(0, titleContent, UpdaterScope(impl), impl, 2058660585)

            // The label colour comes from the current theme, so it follows theme changes on
            // recomposition.
            val color = AppTheme.colors(impl).labelColor
            AppText.body(text, null, color, 0L, 0L, null, null, 0, 0, 0, null, null, impl, 0, 0, 4090)
            // Fade-in and fade-out are built from the same tween(250, 0, null, 6) spec, so showing
            // and hiding take equally long.
            val enter = Transitions.fadeIn(AnimationSpecs.tween(250, 0, null, 6), 2)
            val exit = Transitions.fadeOut(AnimationSpecs.tween(250, 0, null, 6), 2)
            val iconContent = FormComposables.warningIcon
            // The visible flag passed here, together with the two fades, controls the warning
            // icon.
            androidx.compose.animation.a_2.c(rowScope, visible, null, enter, exit, null, iconContent, impl, 1572870, 18)
            // Closes the title row's groups and node, so the spacer and main content that follow
            // are emitted into the column.
            GroupHelper.endGroups(impl, false, true, false, false)
            // Adds a vertical gap of 4 between the title row and the main content.
            SpacerHelper.verticalSpace(4, impl, 6, empty, impl)
            val integer = 0
            // mainContent is called with changed 0, so it receives no hints about its own inputs.
            mainContent(impl, integer)
            // These four end calls close the column's groups and node in reverse of how they were
            // opened; the outer row stays open, so trailing content lands beside the column.
            impl.end(false)
            impl.end(true)
            impl.end(false)
            impl.end(false)

            // Trailing content gets its own replaceable group, so its presence or absence is kept
            // apart from the surrounding groups.
            impl.startReplaceableGroup(-1227441569)
            val trailing = extraContent
            // When extraContent is null, the row holds only the weighted column.
            if (trailing != null) {
                trailing(impl, 0)
            }
            // These two calls close the trailing group and the outer row's remaining groups and
            // node, balancing the starts made at the top.
            GroupHelper.endGroups(impl, false, false, true, false)
            impl.end(false)
        }
    }
}
