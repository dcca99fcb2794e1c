/*
 * Renders the habits screen as a two-stage constraint layout. Kind 0 places a header image and a
 * full-width container. It also remembers a Measurer, an inner ConstraintLayoutScope and a Boolean
 * state, and passes a kind-1 instance built on that inner scope as the content of a multi-measure
 * layout. Kind 1 resets that scope, creates four references and emits a decoration, the label as a
 * title, a row of two captions and a column with one category row per item. Each start of a group
 * or node in either branch is closed before invoke returns.
 */
package app.habits.ui

import Z.call
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.painterResource
import constraint.*
import runtime.*
import categories.CategoryNames
import com.fenlerex.LayoutComposables
import com.fenlerex.R
import components.MeasurerSemanticsBlock
import components.RefConstraintBlock
import constraint.ConstrainScope
import constraint.ConstraintLayoutScope
import constraint.Measurer
import content.NodeContent
import decor.HeaderDecoration
import dimens.Dimens
import foundation.Arrangements
import foundation.BoxLayout
import foundation.BoxModifiers
import foundation.ColumnLayout
import foundation.RowLayout
import graphics.Colors
import groups.GroupEnds
import images.ImageComposables
import keys.CompositeKeys
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import lambdas.ComposableLambdas
import layout.ContentScales
import layout.MeasurePolicy
import node.UiNodeOps
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.Composers
import runtime.MutableState
import runtime.SkippableUpdater
import runtime.SlotSentinel
import semantics.SemanticsModifiers
import sizing.SizeModifiers
import support.LayoutSupport
import text.EditFaceScreen
import app.fenlerex.ui.AppThemeTokens
import ui.Alignments
import ui.ModifierCompanion

// Kind 0 hosts the constraint layout; kind 1 draws the habits content inside it.
class HabitsScreenLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Chooses the branch of invoke: 0 is set by the first constructor and 1 by the second.
     */
    @JvmField val kind: Int
    /**
     * Kind 0 creates the outer references from this scope. Kind 1 receives the inner scope
     * remembered by kind 0 and creates its four references from it.
     */
    @JvmField val scope: ConstraintLayoutScope
    @JvmField val label: String
    /**
     * Kind 1 masks this value into the flag argument of the title text call.
     */
    @JvmField val tabIndex: Int
    /**
     * Each element must be a Triple of three Strings. Kind 1 casts every element and throws
     * ClassCastException for any other shape.
     */
    @JvmField val items: ImmutableList<*>

    constructor(scope: ConstraintLayoutScope, changedFlags: Int, onChange: () -> Unit, label: String, tabIndex: Int, items: ImmutableList<*>) : super(2) {
        kind = 0
        this.scope = scope
        this.label = label
        this.tabIndex = tabIndex
        this.items = items
    }

    constructor(scope: ConstraintLayoutScope, onChange: () -> Unit, label: String, tabIndex: Int, items: ImmutableList<*>) : super(2) {
        kind = 1
        this.scope = scope
        this.label = label
        this.tabIndex = tabIndex
        this.items = items
    }

    override operator fun invoke(p1: Composer, changed: Int) {
        when (kind) {
        0 -> {
            // The body is skipped when (changed and 0xb) equals 2 and the composer reports
            // skipping. For example, changed 2 gives 2 and can skip, while changed 3 gives 3 and
            // always recomposes.
            if (((changed and 0xb) xor 2) == 0 && (p1 as ComposerImpl).isSkipping()) {
                (p1 as ComposerImpl).skipToGroupEnd()
            } else {
                val scope = this.scope
                scope.reset()
                val composer = p1 as ComposerImpl
                composer.startReplaceableGroup(39990123)
                // Two references: ref positions the header image and ref2 positions the layout
                // that holds the habits content.
                val refs = scope.createRefs().owner as ConstraintLayoutScope
                val ref = refs.createRef()
                val ref2 = refs.createRef()
                composer.startReplaceableGroup(139834099)
                val painter = composer.call { painterResource(R.drawable.note) }
                val fit = ContentScales.FIT
                val modifier = ModifierCompanion.INSTANCE
                // aspectRatio is width over height, so at 0.5625 an image 360 wide is laid out 640
                // tall. The image's placement comes from ImageConstraintBlocks.HEADER.
                ImageComposables.image(painter, null, ConstrainAs.constrainAs(modifier.aspectRatio(0.5625f), ref, ImageConstraintBlocks.HEADER), null, fit, 0f, null, composer, 24624, 104)
                composer.end(false)
                composer.startReplaceableGroup(139859944)
                val changed2 = composer.changed(ref)
                var rememberedValue = composer.rememberedValue()
                val empty = Composers.EMPTY
                // The block is rebuilt only when ref differs from the last composition or the slot
                // is still empty. Otherwise the same instance is reused, and constrainAs receives
                // an unchanged lambda.
                if (changed2 || rememberedValue === empty) {
                    rememberedValue = ConstrainToRefBlock(ref, 1)
                    composer.updateRememberedValue(rememberedValue)
                }
                val obj2 = rememberedValue as (ConstrainScope) -> Unit
                composer.end(false)
                // The content container spans the full width and is placed by the remembered block
                // relative to ref.
                val modifier2 = SizeModifiers.fillMaxWidth(ConstrainAs.constrainAs(modifier, ref2, obj2), 1.0f)
                composer.startReplaceableGroup(-270267587)
                composer.startReplaceableGroup(-3687241)
                var rememberedMeasurer = composer.rememberedValue()
                // The measurer, inner scope and state are remembered without keys. Each one is
                // created on the first composition and reused by every later pass through this
                // branch.
                if (rememberedMeasurer === empty) {
                    rememberedMeasurer = Measurer()
                    composer.updateRememberedValue(rememberedMeasurer)
                }
                composer.end(false)
                val measurer = rememberedMeasurer as Measurer
                composer.startReplaceableGroup(-3687241)
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = ConstraintLayoutScope()
                    composer.updateRememberedValue(rememberedScope)
                }
                composer.end(false)
                val innerScope = rememberedScope as ConstraintLayoutScope
                composer.startReplaceableGroup(-3687241)
                var rememberedState = composer.rememberedValue()
                if (rememberedState === empty) {
                    // Starts as false and is handed to the measure policy together with the
                    // measurer and the inner scope.
                    rememberedState = ComposerKt.mutableStateOf(false, SlotSentinel.MUTATION_POLICY)
                    composer.updateRememberedValue(rememberedState)
                }
                composer.end(false)
                // Returns a pair: the measure policy goes to the layout, and the callback goes
                // into the kind-1 content.
                val te2 = LayoutSupport.rememberConstraintMeasurePolicy(innerScope, rememberedState as MutableState<Boolean>, measurer, composer)
                val measurePolicy = te2.first as MeasurePolicy
                val onChange = te2.second as () -> Unit
                // Semantics are attached through a block that holds the same measurer the policy
                // uses.
                val semantics = SemanticsModifiers.semantics(modifier2, false, MeasurerSemanticsBlock(measurer, 4))
                val scope2 = this.tabIndex
                val function2 = this.items
                // The content is a kind-1 instance over innerScope, so its children are created in
                // the scope the measure policy measures.
                LayoutComposables.multiMeasureLayout(semantics, ComposableLambdas.composableLambda(composer, -819894182, HabitsScreenLambda(innerScope, onChange, this.label, scope2, function2)), measurePolicy, composer, 48, 0)
                // These two ends close the layout group and then the outermost group this branch
                // opened.
                composer.end(false)
                composer.end(false)
            }
        }
        else -> {
            if (((changed and 0xb) xor 2) == 0 && (p1 as ComposerImpl).isSkipping()) {
                (p1 as ComposerImpl).skipToGroupEnd()
            } else {
                val scope = this.scope
                scope.reset()
                val composer = p1 as ComposerImpl
                composer.startReplaceableGroup(1866598130)
                // Four references, in creation order: decoration, title, caption row and item
                // column.
                val refs = scope.createRefs().owner as ConstraintLayoutScope
                val ref = refs.createRef()
                val ref2 = refs.createRef()
                val ref3 = refs.createRef()
                val ref4 = refs.createRef()
                composer.startReplaceableGroup(-1879451246)
                // 12 scaled dp, passed to the decoration's constraint block together with the
                // title's reference.
                val r3 = Dimens.scaledDp(12, composer, 6)
                val nl = ModifierCompanion.INSTANCE
                composer.startReplaceableGroup(-350949924)
                // Kotlin's Boolean or evaluates both sides. Every changed call therefore runs on
                // each pass, which keeps the composer's slot reads in the same order.
                val changed3 = composer.changed(ref2) or composer.changed(r3)
                var rememberedValue2 = composer.rememberedValue()
                val empty = Composers.EMPTY
                if (changed3 || rememberedValue2 === empty) {
                    // The decoration is constrained against ref2, the title, so moving the title
                    // moves the decoration.
                    rememberedValue2 = RefConstraintBlock(ref2, r3, 3)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val obj5 = rememberedValue2 as (ConstrainScope) -> Unit
                composer.end(false)
                HeaderDecoration.decoration(ConstrainAs.constrainAs(nl, ref, obj5), null, composer, 0, 2)
                composer.end(false)
                composer.startReplaceableGroup(-1879438804)
                val r4 = Dimens.scaledDp(52, composer, 6)
                val r5 = Dimens.scaledDp(24, composer, 6)
                composer.startReplaceableGroup(-350935241)
                val changed4 = composer.changed(r4) or composer.changed(r5)
                var rememberedValue3 = composer.rememberedValue()
                // The title's block is keyed on both the 52 and 24 scaled dp values and is rebuilt
                // when either one changes.
                if (changed4 || rememberedValue3 === empty) {
                    rememberedValue3 = ConstrainWithMargins(r4, r5, 1)
                    composer.updateRememberedValue(rememberedValue3)
                }
                val obj7 = rememberedValue3 as (ConstrainScope) -> Unit
                composer.end(false)
                val constrain = ConstrainAs.constrainAs(nl, ref2, obj7)
                val unspecified = Colors.UNSPECIFIED
                val s = Dimens.scaledSp(composer, 24)
                val titleStyle = AppThemeTokens.typography(composer).title
                // Flag for the text call: bits 1 to 3 of tabIndex are kept and 0x180 is added. For
                // example, tabIndex 5 gives 4, then 0x184.
                val i = this.tabIndex and 0xe or 0x180
                // The title shows label at 24 scaled sp with the theme's title style. Color is
                // left unspecified.
                EditFaceScreen.text(this.label, constrain, unspecified, s, 0L, titleStyle, null, 3, 0, 0, null, null, composer, i, 0, 3920)
                composer.end(false)
                composer.startReplaceableGroup(-1879415052)
                val r7 = Dimens.scaledDp(76, composer, 6)
                val r8 = Dimens.scaledDp(24, composer, 6)
                val r9 = Dimens.scaledDp(26, composer, 6)
                composer.startReplaceableGroup(-350912208)
                val changed5 = composer.changed(ref) or composer.changed(r7) or composer.changed(r8) or composer.changed(r9)
                var rememberedValue4 = composer.rememberedValue()
                if (changed5 || rememberedValue4 === empty) {
                    // The row starts 76 dp after the decoration's end, sits 24 dp below the parent
                    // top and 26 dp above the parent bottom, and fills the height between them.
                    rememberedValue4 = ConstraintMarginLambda(ref, r7, r8, r9)
                    composer.updateRememberedValue(rememberedValue4)
                }
                val obj9 = rememberedValue4 as (ConstrainScope) -> Unit
                composer.end(false)
                val constrain2 = ConstrainAs.constrainAs(nl, ref3, obj9)
                val spaceBetween = Arrangements.SPACE_BETWEEN
                composer.startReplaceableGroup(693286680)
                // The two captions are pushed to opposite ends of the row and aligned to its top.
                val rowMeasure = RowLayout.rowMeasurePolicy(spaceBetween, Alignments.TOP, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = ComposerKt.currentCompositeKeyHash(composer)
                val compositionContext = composer.currentCompositionLocalMap()
                val factory = UiNodeOps.CONSTRUCTOR
                val materializeModifier = LayoutComposables.materializerOf(constrain2)
                // Checked once and reused for every later node. Each node emission throws if the
                // applier has the wrong type.
                val isApplier = composer.applier is Applier
                if (!isApplier) {
                    ComposerKt.invalidApplier()
                    throw NullPointerException()
                }
                // Emits the header row node
                composer.startNode()
                // While inserting, a new node is created from factory on first composition.
                // Otherwise the existing node is reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
                ComposerKt.updateNode(composer, rowMeasure, setMeasurePolicy)
                val setLocals = UiNodeOps.SET_COMPOSITION_LOCALS
                ComposerKt.updateNode(composer, compositionContext, setLocals)
                val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
                // The key hash is written only on insertion or when it differs from the stored
                // value, so an unchanged node is left alone.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    CompositeKeys.apply(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                // Applies the materialized modifier to the row before its two captions are
                // emitted.
                NodeContent.renderContent(0, materializeModifier, SkippableUpdater(composer), composer, 2058660585)
                // Both captions use 15 scaled sp with the label style. The first is in the
                // highlight color and the second in the primary color.
                EditFaceScreen.text("Current\nHabits", nl, AppThemeTokens.colors(composer).highlight, Dimens.scaledSp(composer, 15), 0L, AppThemeTokens.typography(composer).label, null, 3, 0, 0, null, null, composer, 54, 0, 3920)
                EditFaceScreen.text("Better\nHabits", nl, AppThemeTokens.colors(composer).primary, Dimens.scaledSp(composer, 15), 0L, AppThemeTokens.typography(composer).label, null, 3, 0, 0, null, null, composer, 54, 0, 3920)
                // Closes the row's content, node and layout groups. The end on the next line
                // closes the section group opened for the row.
                GroupEnds.endGroups(composer, false, true, false, false)
                composer.end(false)
                composer.startReplaceableGroup(-1879372772)
                val r6 = Dimens.scaledDp(20, composer, 6)
                val r10 = Dimens.scaledDp(0, composer, 6)
                composer.startReplaceableGroup(-350870539)
                val changed6 = composer.changed(ref3) or composer.changed(r6) or composer.changed(r10)
                var rememberedValue5 = composer.rememberedValue()
                if (changed6 || rememberedValue5 === empty) {
                    // The item column is constrained relative to the caption row using 20 and 0
                    // scaled dp.
                    rememberedValue5 = RecommendationSection(ref3, r6, r10, 1)
                    composer.updateRememberedValue(rememberedValue5)
                }
                val obj11 = rememberedValue5 as (ConstrainScope) -> Unit
                composer.end(false)
                val constrain3 = ConstrainAs.constrainAs(nl, ref4, obj11)
                composer.startReplaceableGroup(-483455358)
                // Items stack from the top and align to the start edge.
                val columnMeasure = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash2 = ComposerKt.currentCompositeKeyHash(composer)
                val compositionContext2 = composer.currentCompositionLocalMap()
                val materializeModifier2 = LayoutComposables.materializerOf(constrain3)
                if (!isApplier) {
                    ComposerKt.invalidApplier()
                    throw NullPointerException()
                }
                // Emits the column node holding the habit items
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerKt.updateNode(composer, columnMeasure, setMeasurePolicy)
                ComposerKt.updateNode(composer, compositionContext2, setLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
                    CompositeKeys.apply(compositeKeyHash2, composer, compositeKeyHash2, setKeyHash)
                }
                NodeContent.renderContent(0, materializeModifier2, SkippableUpdater(composer), composer, 2058660585)
                // This group wraps the whole item loop. An empty list emits the column node with
                // no children.
                composer.startReplaceableGroup(-826369341)
                val list: List<*> = this.items
                val size = list.size
                for (i2 in 0 until size) {
                    // Each item is destructured by position. second becomes categoryRow's first
                    // argument, and first and third are passed together as a Pair.
                    val next = list[i2] as Triple<*, *, *>
                    val tX = next.first as String
                    val tY = next.second as String
                    val component3 = next.third as String
                    val boxModifier = BoxModifiers.defaultModifier()
                    composer.startReplaceableGroup(733328855)
                    // Each item gets its own Box node, so the row and its divider share one box.
                    val boxMeasure = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash3 = ComposerKt.currentCompositeKeyHash(composer)
                    val compositionContext3 = composer.currentCompositionLocalMap()
                    val factory3 = UiNodeOps.CONSTRUCTOR
                    val materializeModifier3 = LayoutComposables.materializerOf(boxModifier)
                    if (!isApplier) {
                        ComposerKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory3)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(composer, boxMeasure, UiNodeOps.SET_MEASURE_POLICY)
                    ComposerKt.updateNode(composer, compositionContext3, UiNodeOps.SET_COMPOSITION_LOCALS)
                    val setKeyHash3 = UiNodeOps.SET_COMPOSITE_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash3) {
                        CompositeKeys.apply(compositeKeyHash3, composer, compositeKeyHash3, setKeyHash3)
                    }
                    NodeContent.renderContent(0, materializeModifier3, SkippableUpdater(composer), composer, 2058660585)
                    val boxScope = BoxModifiers.scope
                    // The category row fills the box's width and is centered inside it.
                    CategoryNames.categoryRow(tY, Pair(tX, component3), with(boxScope) { nl.fillMaxWidth(1.0f).align(Alignments.CENTER) }, composer, 0, 0)
                    // This group wraps the divider test, so the conditional keeps its own group
                    // whether or not the divider is emitted.
                    composer.startReplaceableGroup(1995307747)
                    // Divider between items, not after the last one
                    if (i2 != list.lastIndex) {
                        // The divider is aligned to the box's bottom center, inset 24 dp on each
                        // side and 1 dp thick, in onSurface at 20% alpha. It shares the box with
                        // the row.
                        AppThemeTokens.divider(with(boxScope) { nl.padding(horizontal = Dimens.scaledDp(24, composer, 6)).align(Alignments.BOTTOM_CENTER) }, Dimens.scaledDp(1, composer, 6), Colors.withAlpha(0.2f, AppThemeTokens.colors(composer).onSurface), composer, 0, 0)
                    }
                    // Closes the divider group, the box's content and node, and the box's layout
                    // groups before the next item starts.
                    GroupEnds.endGroups(composer, false, false, true, false)
                    composer.end(false)
                }
                // After the loop, this call closes the loop group and the column's content and
                // node. The three ends that follow close the column's groups, the section group
                // and the outermost group of this branch.
                GroupEnds.endGroups(composer, false, false, true, false)
                composer.end(false)
                composer.end(false)
                composer.end(false)
            }
        }
        }
    }
}
