/*
 * Gathers unrelated helpers behind one stateless object: Compose UI for an age comparison card,
 * navigation route registration and navigation calls, focus lookups over the Compose modifier-node
 * tree, conversion of Kotlin KType values into java.lang.reflect types, mapping of credential
 * error type strings to exceptions, a media DataSpec builder and a thread starter.
 * AgeComparisonCard builds a Box holding an image and a Column, and its ConstraintLayout area gets
 * its measure policy and remeasure trigger from rememberMeasurePolicy. The focus functions share
 * the private addLayoutNodeChildren and pop helpers for their depth-first walks, and focusSearch
 * calls findActiveFocusNode before searching inward or outward. resolveJavaType,
 * createParameterizedType and toJavaTypeProjection call one another recursively to convert nested
 * type arguments. The composable functions must be given a ComposerImpl and must open and close
 * their composer groups in strictly nested order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.oneDimensionalFocusSearch
import androidx.compose.ui.focus.twoDimensionalFocusSearch
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import layout.ContentScales
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.compose.createId
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.domerrors.*
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.dash.manifest.BaseUrl
import androidx.media3.exoplayer.dash.manifest.RangedUri
import androidx.media3.exoplayer.dash.manifest.Representation
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import cards.CardContent
import com.fenlerex.OptionsHost
import com.fenlerex.OptionsNavigator
import com.fenlerex.SplashHost
import components.Texts
import dimens.Dimens
import graphics.Colors
import graphics.Shapes
import splash.SplashContent
import theme.AppTheme
import theme.OptionsContent
import java.lang.reflect.Type
import java.util.Collections
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Declares no fields, so nothing is shared between calls except the Compose slot table reached
 * through the composer and the objects the callers pass in.
 */
object UiHelpers {
    /**
     * Starts block on a new thread and returns at once without waiting for it. defaultMask lets a
     * caller ask for defaults instead of the passed name and priority: bit 8 drops the name and
     * bit 0x10 drops the priority.
     */
    fun startNamedThread(name: String?, priority: Int, block: () -> Unit, defaultMask: Int) {
        var threadName = name
        var threadPriority = priority
        // For example, defaultMask 0x18 clears both, so the thread keeps the name and priority
        // Thread gives it by default; defaultMask 0 applies both arguments as passed.
        if ((defaultMask and 8) != 0) {
            threadName = null
        }
        if ((defaultMask and 0x10) != 0) {
            threadPriority = -1
        }
        // block runs on the new thread, not the caller's, and an exception it throws ends only
        // that thread.
        val thread: Thread = object : Thread() { override fun run() = block() }
        // Only a positive priority is applied, so 0 and the -1 set above leave the default.
        // Thread.setPriority throws IllegalArgumentException for values above Thread.MAX_PRIORITY
        // (10), and because that happens before start, no thread runs in that case.
        if (threadPriority > 0) {
            thread.priority = threadPriority
        }
        if (threadName != null) {
            thread.name = threadName
        }
        thread.start()
    }

    /**
     * Copies the characters from start up to but not including end of source into destination,
     * beginning at destinationOffset. A TextFieldCharSequence is first unwrapped to its text, and
     * the unwrapping repeats for as long as the inner text is again a TextFieldCharSequence.
     */
    fun getChars(source: CharSequence, destination: CharArray, destinationOffset: Int, start: Int, end: Int) {
        if (source is TextFieldCharSequence) {
            getChars(source.text, destination, destinationOffset, start, end)
        } else {
            // TextUtils.getChars takes the range before the destination, unlike this function's
            // parameter order, so the arguments are reordered here; with end equal to start
            // nothing is copied.
            TextUtils.getChars(source, start, end, destination, destinationOffset)
        }
    }

    /**
     * Emits a Column that centres two texts horizontally: age followed by " yrs" in the larger
     * primary style, then label in the smaller secondary style, both drawn in color. changed
     * carries, per argument, what the caller already knows about whether it changed, and defaults
     * marks the arguments to be taken from their defaults; only modifier has a default, Modifier.
     * The body is skipped when no argument changed, and the function registers itself to be re-run
     * when its scope is invalidated.
     */
    fun AgeColumn(age: String, label: String, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-115283824)
        // dirty flags: which arguments changed since the last composition
        var dirty: Int
        // Each argument owns a slot in dirty: age is checked through 0x6 (2 same, 4 changed),
        // label through 0x30 (16 or 32), color through 0x180 (128 or 256) and modifier through
        // 0xc00 (1024 or 2048). A slot the caller already filled in changed is kept, an empty slot
        // is filled by asking the composer, and a defaulted argument gets both bits.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(age)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(color)) 256 else 128)
        }
        val modifierDefault = defaults and 8
        var contentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            contentModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            contentModifier = modifier
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        } else {
            contentModifier = modifier
        }
        // Skipping needs every slot's low bit set (2, 16, 128, 1024) and bit 0 clear, so the
        // masked value must equal 1170. Example: all four unchanged gives 2|16|128|1024 = 1170 and
        // the body is skipped when the composer allows it; if age changed its slot holds 4, the
        // masked value is 1168, and the body runs. A defaulted slot holds 6, which masks to 2, so
        // it never forces a run. A caller that sets bit 0 in changed makes the check fail, so the
        // body runs.
        if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Modifier here is the empty companion; it replaces modifier only when the modifier
            // defaults bit (8) is set, and it is also the modifier given to both texts.
            val emptyModifier = Modifier
            if (modifierDefault != 0) {
                contentModifier = emptyModifier
            }
            val alignment = Alignment.CenterHorizontally
            // The groups opened from here (this one, -1323940314, the node and 2058660585) are
            // closed by the four calls at the end of this branch in reverse order; adding a start
            // without its matching end breaks the composer's group structure.
            composerImpl.startReplaceableGroup(-483455358)
            // The column stacks its children from the top and centres each one horizontally.
            val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, alignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 48)
            composerImpl.startReplaceableGroup(-1323940314)
            // The key hash and the current composition locals are read at this position and
            // written onto the node below, once it is created or reused.
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            val materializer = materializerOf(contentModifier) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
            // invalidApplier throws when the composer's applier is not an Applier, before any node
            // is created.
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition (inserting) a new ComposeUiNode is built from
            // ComposeUiNode.Constructor; on later passes the existing node at this position is
            // reused.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            // Updater.set writes a value to the node only when inserting or when it differs from
            // the remembered one, so an unchanged measure policy or locals map costs no node
            // update.
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in the slot table and pushed to the node only when inserting
            // or when it differs from the stored value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
            }
            // The materializer applies contentModifier to the node; it must run after the node is
            // created or reused and before the children are emitted.
            materializer.invoke(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            // For example age "72" becomes "72 yrs"; an empty age gives " yrs".
            val ageText = StringBuilder().append(age).append(" yrs").toString()
            val ageSize = Dimens.scaledSp(composerImpl, 22)
            val ageStyle = AppTheme.typography(composerImpl).primaryStyle
            // color sits in the same slot (0x380) in AgeColumn's dirty value and in Texts.text's
            // changed argument, being the third argument in both calls, so its bits are passed
            // through unshifted.
            val colorBits = dirty and 0x380
            // The changed value is colorBits with 0x30 in the modifier slot, the same bits a
            // defaulted argument gets above; the text slot is left at 0 because ageText is built
            // anew on every run.
            Texts.text(ageText, emptyModifier, color, ageSize, 0L, ageStyle, null, 0, 0, 0, null, null, composerImpl, colorBits or 0x30, 0, 4048)
            // label is AgeColumn's second argument but the first of Texts.text, so its slot is
            // shifted right by 3 into 0xe: an unchanged label's 16 becomes 2, a changed label's 32
            // becomes 4, and a defaulted 0x30 becomes 6.
            Texts.text(label, emptyModifier, color, Dimens.scaledSp(composerImpl, 10), 0L, AppTheme.typography(composerImpl).secondaryStyle, null, 0, 0, 0, null, null, composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30 or colorBits, 0, 4048)
            // Closes, innermost first, the 2058660585 group, the node, the -1323940314 group and
            // the -483455358 group.
            composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
        }
        // When a scope comes back, its block re-runs AgeColumn with the same arguments, the
        // caller's changed mask (with its force bit) and defaults mask, not the computed dirty value.
        val scope = composerImpl.endRestartGroup()
        // endRestartGroup gives null when the composer has no scope to restart; otherwise the
        // block stored here is what re-runs this function on invalidation. The block reads
        // contentModifier after any default was applied, and defaults still carries bit 8, so a
        // restart replaces it with Modifier again.
        if (scope != null) {
            scope.updateScope { restartComposer, _ -> AgeColumn(age, label, color, contentModifier, restartComposer, updateChangedFlags(changed or 1), defaults) }
        }
    }

    /**
     * Emits a card with a 9:16 aspect ratio: a Box with the card background, a full-size image
     * behind, and a full-width Column holding a top spacer, the centred title, a second spacer and
     * a ConstraintLayout area whose content comes from CardContent with both age strings. The
     * changed and defaults masks, the skip test and the restart follow the same slot layout as
     * AgeColumn, with title, ageOfDeathWithBetterHabits, ageOfDeath and modifier in slots 0 to 3.
     */
    fun AgeComparisonCard(title: String, ageOfDeathWithBetterHabits: String, ageOfDeath: String, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1820909390)
        // dirty flags: which arguments changed since the last composition
        var dirty: Int
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(title)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(ageOfDeathWithBetterHabits)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(ageOfDeath)) 256 else 128)
        }
        val modifierDefault = defaults and 8
        var contentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            contentModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            contentModifier = modifier
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        } else {
            contentModifier = modifier
        }
        // Same rule as in AgeColumn: the masked value 1170 means all four slots report unchanged
        // and bit 0 is clear.
        if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val emptyModifier = Modifier
            if (modifierDefault != 0) {
                contentModifier = emptyModifier
            }
            // contentModifier must be non-null here, which holds when defaults bit 8 replaced it
            // above or the caller passed a modifier. aspectRatio 0.5625 makes height equal to
            // width / 0.5625, so a card 360 wide is 640 tall; the background is filled in
            // Shapes.defaultShape behind all children.
            val boxModifier = contentModifier!!.aspectRatio(0.5625f).background(
                    AppTheme.colors(composerImpl).cardBackground, Shapes.defaultShape)
            // Opens the Box's groups; they are closed together with the Column's groups at the end
            // of this branch.
            composerImpl.startReplaceableGroup(733328855)
            // TopStart alignment with propagateMinConstraints false, so each child is placed at
            // the top start corner and is not forced to the Box's minimum size.
            val boxPolicy = (@Composable { rememberBoxMeasurePolicy(Alignment.TopStart, false) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            val boxMaterializer = materializerOf(boxModifier) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
            // Checked once and reused for the Column's node below, since both nodes are created
            // through the same composer.
            val validApplier = composerImpl.applier is Applier<*>
            if (!validApplier) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(boxLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                composerImpl.updateRememberedValue(boxKeyHash); composerImpl.apply(boxKeyHash, setKeyHash)
            }
            // From here the Box's children are emitted; the image comes first, so the later Column
            // is drawn over it, as a Box draws its children in emission order.
            boxMaterializer(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0); composerImpl.startReplaceableGroup(2058660585)
            // The painter is loaded from a drawable resource by id; the Image has a null content
            // description and fills the whole Box through fillSize.
            val background = (@Composable { painterResource(2131231087) } as (Composer, Int) -> Painter)(composerImpl, 0)
            // fillSize is reused both for the image and for the ConstraintLayout area further
            // down.
            val fillSize = Modifier.fillMaxSize()
            (@Composable { Image(background, null, fillSize, contentScale = ContentScales.imageScale) } as (Composer, Int) -> Unit)(composerImpl, 25008)
            // fillMaxWidth(1.0f) takes the whole width the Box offers; the Column's height follows
            // its content.
            val columnModifier = emptyModifier.fillMaxWidth(1.0f)
            composerImpl.startReplaceableGroup(-483455358)
            // Arrangement.Top and Alignment.Start: children stack from the top and sit at the
            // start edge unless they set their own alignment, as the title does.
            val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnMaterializer = materializerOf(columnModifier) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
            if (!validApplier) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setKeyHash)
            }
            columnMaterializer(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0); composerImpl.startReplaceableGroup(2058660585)
            (@Composable { Spacer(emptyModifier.height(Dimens.scaledDp(56, composerImpl, 6))) } as (Composer, Int) -> Unit)(composerImpl, 0)
            // The title alone is centred: HorizontalAlignElement gives that child its own
            // horizontal alignment, which overrides the Column's Start.
            val titleAlignment = Alignment.CenterHorizontally
            val element = HorizontalAlignElement(titleAlignment)
            val titleColor = Colors.textColor
            val titleSize = Dimens.scaledSp(composerImpl, 21)
            val titleStyle = AppTheme.typography(composerImpl).secondaryStyle
            // title's slot bits (dirty and 0xe) go straight through because title is the first
            // argument in both functions; 0x180 fills the color slot as a fixed value, since
            // Colors.textColor does not come from an argument.
            Texts.text(title, element, titleColor, titleSize, Dimens.scaledSp(composerImpl, 26), titleStyle, null, 3, 0, 0, null, null, composerImpl,
                    (dirty and 0xe) or 0x180, 0, 3904)
            (@Composable { Spacer(emptyModifier.height(Dimens.scaledDp(30, composerImpl, 6))) } as (Composer, Int) -> Unit)(composerImpl, 0)
            // Each -3687241 group that follows holds one remembered object: a slot value equal to
            // Composer.Empty means it was never written, so the object is created once and
            // returned unchanged on every later composition at this position.
            composerImpl.startReplaceableGroup(-270267587); composerImpl.startReplaceableGroup(-3687241)
            var measurerValue: Any? = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (measurerValue == empty) {
                // The density is read only when the Measurer is created, so a later change of
                // LocalDensity does not replace it.
                measurerValue = Measurer(composerImpl.consume(LocalDensity))
                composerImpl.updateRememberedValue(measurerValue)
            }
            composerImpl.endReplaceableGroup()
            val measurer = measurerValue as Measurer
            composerImpl.startReplaceableGroup(-3687241)
            var scopeValue: Any? = composerImpl.rememberedValue()
            if (scopeValue == empty) {
                // The same ConstraintLayoutScope is kept across compositions, so
                // rememberMeasurePolicy and CardContent always receive one shared scope object.
                scopeValue = ConstraintLayoutScope()
                composerImpl.updateRememberedValue(scopeValue)
            }
            composerImpl.endReplaceableGroup()
            val layoutScope = scopeValue as ConstraintLayoutScope
            composerImpl.startReplaceableGroup(-3687241)
            var stateValue: Any? = composerImpl.rememberedValue()
            if (stateValue == empty) {
                // Starts false; only its toggling matters, which onHelpersChanged performs and the
                // measure policy reads.
                stateValue = mutableStateOf(false, structuralEqualityPolicy())
                composerImpl.updateRememberedValue(stateValue)
            }
            composerImpl.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val measurePolicies = rememberMeasurePolicy(layoutScope, stateValue as MutableState<Boolean>, measurer, composerImpl)
            // first is the measure policy for the MultiMeasureLayout below; second is the callback
            // that forces a new measure, which is handed to CardContent together with the scope,
            // both age strings and this function's dirty value, while the measurer is exposed as
            // the layout's designInfoProvider.
            val layoutPolicy = measurePolicies.first
            val onHelpersChanged = measurePolicies.second
            (@Composable { MultiMeasureLayout(fillSize.semantics { designInfoProvider = measurer },
                    rememberComposableLambda(-819894182, true,
                            CardContent(layoutScope, onHelpersChanged, ageOfDeathWithBetterHabits, dirty, ageOfDeath)) as @Composable () -> Unit,
                    layoutPolicy) } as (Composer, Int) -> Unit)(composerImpl, 48)
            // Closes the seven groups and two nodes still open in reverse order of opening:
            // -270267587, the Column content group, the Column node, its -1323940314 and
            // -483455358 groups, then the Box content group, the Box node, its -1323940314 group
            // and finally 733328855.
            composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        val scope = composerImpl.endRestartGroup()
        // As in AgeColumn, the restart block passes the caller's changed and defaults rather than
        // dirty, so the slot checks run again on the new composer.
        if (scope != null) {
            scope.updateScope { restartComposer, _ -> AgeComparisonCard(title, ageOfDeathWithBetterHabits, ageOfDeath, contentModifier, restartComposer, updateChangedFlags(changed or 1), defaults) }
        }
    }

    /**
     * Gives a printable name for a reflection Type: a plain class uses Class.getName, and any
     * non-class Type, such as a parameterized, wildcard or generic array type, uses its own
     * toString.
     */
    fun getTypeName(type: Type): String {
        val name: String
        if (type is Class<*>) {
            if (type.isArray) {
                // The sequence starts at the array class and follows componentType until it is
                // null, so its last element is the innermost non-array class, whose name starts
                // the result.
                val unwrapped = generateSequence(type) { it.componentType }
                val builder = StringBuilder().append(unwrapped.last().name)
                name = builder.append("[]".repeat(unwrapped.count())).toString()
            } else {
                name = type.name
            }
        } else {
            name = type.toString()
        }
        return name
    }

    /**
     * Builds the DataSpec for loading the byte range that rangedUri describes, resolved against
     * baseUrl, with the given DataSpec flags.
     */
    fun buildRequest(representation: Representation, baseUrl: String, rangedUri: RangedUri, flags: Int): DataSpec {
        val builder = DataSpec.Builder()
        // No request headers are added.
        builder.setHttpRequestHeaders(Collections.emptyMap())
        // resolveUri resolves the range's possibly relative reference against baseUrl.
        builder.setUri(rangedUri.resolveUri(baseUrl))
        // Position and length come straight from the range and are passed on as stored in
        // rangedUri.
        builder.setPosition(rangedUri.start)
        builder.setLength(rangedUri.length)
        val cacheKey = representation.cacheKey
        // The cache key is the representation's cacheKey when it has one; otherwise it is the
        // range resolved against the first of its base URLs, not the baseUrl argument, so the key
        // does not depend on which base URL the request goes to. baseUrls must hold at least one
        // entry when cacheKey is null, or the indexing throws.
        builder.setKey(cacheKey ?: rangedUri.resolveUri((representation.baseUrls[0] as BaseUrl).url).toString())
        builder.setFlags(flags)
        return builder.build()
    }

    /**
     * Binds every measurable of a layout to a constraint reference in state, keyed by its
     * layoutId. An empty list does nothing, and each element must be a Measurable or the cast
     * throws ClassCastException.
     */
    fun buildMapping(state: State, measurables: List<*>) {
        val lastIndex = measurables.size - 1
        if (lastIndex >= 0) {
            var index = 0
            while (true) {
                val nextIndex = index + 1
                val measurable = measurables[index] as Measurable
                var id: Any? = measurable.layoutId
                // A new id is created for each measurable that has no id.
                if (id == null) {
                    measurable.parentData
                    // createId gives a fresh id on every call, so a measurable without a layoutId
                    // is bound to a new constraint each time this runs rather than to one set up
                    // earlier.
                    id = createId()
                }
                val reference = state.constraints(id)
                // Only ConstraintReference results are linked to the measurable, as the
                // reference's view and (by the setter), when a widget exists, as the widget's
                // companion.
                if (reference is ConstraintReference) {
                    reference.view = measurable
                }
                measurable.parentData
                // The loop stops after the element at lastIndex, so each element is visited once
                // in list order.
                if (nextIndex > lastIndex) {
                    return
                }
                index = nextIndex
            }
        }
    }

    /**
     * Converts a Kotlin type to a java.lang.reflect.Type: a raw Class when there are no type
     * arguments, a raw or generic array type for arrays, and a parameterized type otherwise.
     * forceWrapper selects boxed classes, which toJavaTypeProjection asks for when converting type
     * arguments; toJavaType and toRawJavaType pass false.
     */
    fun resolveJavaType(kType: KType, forceWrapper: Boolean): Type {
        val classifier = kType.classifier
        // A classifier that is not a KClass, such as a type parameter T, has no Java class to map
        // to and is rejected with UnsupportedOperationException.
        if (classifier !is KClass<*>) {
            throw UnsupportedOperationException("Unsupported type classifier: $kType")
        }
        var type: Type
        val jClass: Class<*>
        // With forceWrapper true, Int becomes java.lang.Integer through javaObjectType; with false
        // it becomes the primitive int from KClass.java. Java type arguments cannot be primitive,
        // which is why arguments use the wrapper form.
        if (forceWrapper) {
            jClass = classifier.javaObjectType
            type = jClass
        } else {
            jClass = classifier.java
            type = jClass
        }
        val arguments = kType.arguments
        // A type with no arguments, such as String or Int, ends here as its Class.
        if (arguments.isEmpty()) {
            return type
        }
        if (jClass.isArray) {
            // A class whose component type is primitive is returned raw, with no generic element
            // type built for it.
            if (jClass.componentType.isPrimitive) {
                return type
            }
            // Array<T> has exactly one argument; zero or several cannot be expressed as one
            // element type and throw IllegalArgumentException.
            val projection = arguments.singleOrNull()
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $kType")
            when (projection.variance) {
                // star and contravariant element types keep the raw array class
                null, KVariance.IN -> {}
                KVariance.INVARIANT, KVariance.OUT -> {
                    // Array<String> stays the raw String[] class because its element converts to a
                    // Class, while Array<List<String>> becomes a GenericArrayTypeImpl around the
                    // parameterized List<String>; the element is converted with forceWrapper
                    // false.
                    val elementType = toJavaType(projection.type!!)
                    if (elementType !is Class<*>) {
                        type = GenericArrayTypeImpl(elementType)
                    }
                }
            }
            return type
        }
        // Any other generic class, such as Map<String, Int>, has its arguments converted by
        // createParameterizedType.
        return createParameterizedType(jClass, arguments)
    }

    /**
     * Same as resolveJavaType with forceWrapper false, so a top-level Int converts to the
     * primitive int; toRawJavaType below does exactly the same.
     */
    fun toJavaType(kType: KType): Type {
        return resolveJavaType(kType, false)
    }

    /**
     * Turns a credential error type string and message into a GetCredentialException: each listed
     * DOM error type gives a GetPublicKeyCredentialDomException wrapping the matching DomError
     * subclass, and every other string gives a GetCredentialCustomException carrying the type and
     * message. Nothing is thrown to the caller for an unknown type.
     */
    fun createGetCredentialException(type: String, errorMessage: String): GetCredentialException {
        var exception: GetCredentialException
        try {
            // Each accepted string is the public key credential DOM exception type, a slash, then
            // the DOM error type; matching is exact and case-sensitive, so any other prefix or
            // extra whitespace falls through to else.
            val created: Exception = when (type) {
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                    GetPublicKeyCredentialDomException(AbortError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                    GetPublicKeyCredentialDomException(ConstraintError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                    GetPublicKeyCredentialDomException(DataCloneError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                    GetPublicKeyCredentialDomException(DataError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                    GetPublicKeyCredentialDomException(EncodingError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                    GetPublicKeyCredentialDomException(HierarchyRequestError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                    GetPublicKeyCredentialDomException(InUseAttributeError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                    GetPublicKeyCredentialDomException(InvalidCharacterError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                    GetPublicKeyCredentialDomException(InvalidModificationError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                    GetPublicKeyCredentialDomException(InvalidNodeTypeError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                    GetPublicKeyCredentialDomException(InvalidStateError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                    GetPublicKeyCredentialDomException(NamespaceError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                    GetPublicKeyCredentialDomException(NetworkError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                    GetPublicKeyCredentialDomException(NoModificationAllowedError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                    GetPublicKeyCredentialDomException(NotAllowedError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                    GetPublicKeyCredentialDomException(NotFoundError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                    GetPublicKeyCredentialDomException(NotReadableError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                    GetPublicKeyCredentialDomException(NotSupportedError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                    GetPublicKeyCredentialDomException(OperationError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                    GetPublicKeyCredentialDomException(OptOutError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                    GetPublicKeyCredentialDomException(QuotaExceededError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                    GetPublicKeyCredentialDomException(ReadOnlyError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                    GetPublicKeyCredentialDomException(SecurityError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                    GetPublicKeyCredentialDomException(SyntaxError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                    GetPublicKeyCredentialDomException(TimeoutError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                    GetPublicKeyCredentialDomException(TransactionInactiveError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                    GetPublicKeyCredentialDomException(UnknownError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                    GetPublicKeyCredentialDomException(VersionError(), errorMessage)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                    GetPublicKeyCredentialDomException(WrongDocumentError(), errorMessage)
                else -> throw FrameworkClassParsingException()
            }
            exception = created as GetCredentialException
        } catch (e: FrameworkClassParsingException) {
            // The else branch throws FrameworkClassParsingException only so it lands here, so an
            // unrecognised type becomes a custom exception that keeps the original type string.
            exception = GetCredentialCustomException(type, errorMessage)
        }
        return exception
    }

    /**
     * Registers the composable destination "create_options_route" on builder, with an
     * OptionsContent built from host and navigator as its content.
     */
    fun createOptionsRoute(host: OptionsHost, navigator: OptionsNavigator, builder: NavGraphBuilder) {
        val content = OptionsContent(host, navigator, 2)
        // The route string must stay identical to the one navigateToCreateOptions navigates to, or
        // that navigation finds no destination.
        builder.composable("create_options_route", content = ComposableLambdaImpl(409739443, true, content) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    }

    /**
     * Builds the parameterized type for jClass, attaching an owner type when jClass is nested. For
     * an inner (non-static) class, arguments lists the class's own type arguments first and its
     * outer class's after them, and the owner is built from the rest recursively.
     */
    fun createParameterizedType(jClass: Class<*>, arguments: List<KTypeProjection>): ParameterizedTypeImpl {
        val declaringClass = jClass.declaringClass
        // A top-level class has no owner, so every argument belongs to it.
        if (declaringClass == null) {
            return ParameterizedTypeImpl(jClass, null, arguments.map { toJavaTypeProjection(it) })
        }
        // A static nested class cannot use the outer class's type parameters, so its owner is the
        // raw declaring class and every argument is its own.
        if (java.lang.reflect.Modifier.isStatic(jClass.modifiers)) {
            return ParameterizedTypeImpl(jClass, declaringClass, arguments.map { toJavaTypeProjection(it) })
        }
        // arguments of an inner class are followed by those of its outer class
        val length = jClass.typeParameters.size
        // Example: for Outer<A>.Inner<B> the list is [B, A]; Inner declares one parameter, so it
        // takes [B] and Outer is built from [A]. A list shorter than jClass's own parameter count
        // makes subList throw.
        val owner = createParameterizedType(declaringClass, arguments.subList(length, arguments.size))
        return ParameterizedTypeImpl(jClass, owner, arguments.subList(0, length).map { toJavaTypeProjection(it) })
    }

    /**
     * Returns the focus requester that node's focus properties set for a direction code: 1 next, 2
     * previous, 5 up, 6 down, 3 left and 4 right. For 3 and 4 a start or end requester, chosen by
     * layout direction, wins over left or right; codes 7 and 8 always give FocusRequester.Default,
     * and any other code throws IllegalStateException.
     */
    fun customFocusSearch(node: FocusTargetNode, direction: Int, layoutDirection: LayoutDirection): FocusRequester? {
        val properties = node.fetchFocusProperties()
        var requester: FocusRequester?
        if (direction == 1) {
            requester = properties.next
        } else if (direction == 2) {
            requester = properties.previous
        } else if (direction == 5) {
            requester = properties.up
        } else if (direction == 6) {
            requester = properties.down
        } else if (direction == 3) {
            // LayoutDirection ordinal 0 is Ltr and 1 is Rtl: with Ltr code 3 reads start, and with
            // Rtl it reads end, since end lies on the left in a right-to-left layout.
            val ordinal = layoutDirection.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                requester = properties.end
            } else {
                requester = properties.start
            }
            // FocusRequester.Default counts as unset here, so an unset start or end falls back to
            // left; the left value may itself be Default and is returned as it is.
            if (requester == FocusRequester.Default) {
                requester = null
            }
            if (requester == null) {
                requester = properties.left
            }
        } else if (direction == 4) {
            // Code 4 mirrors code 3: Ltr reads end, Rtl reads start, and the fallback is right.
            val ordinal = layoutDirection.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                requester = properties.start
            } else {
                requester = properties.end
            }
            if (requester == FocusRequester.Default) {
                requester = null
            }
            if (requester == null) {
                requester = properties.right
            }
        } else if (direction == 7) {
            requester = FocusRequester.Default
        } else {
            if (direction != 8) {
                throw IllegalStateException("invalid FocusDirection")
            }
            requester = FocusRequester.Default
        }
        return requester
    }

    /**
     * Finds the node holding focus within node's subtree: node itself when its state is Active or
     * Captured, the result of searching its focus-target descendants when it is ActiveParent, and
     * null when it is Inactive or when an ActiveParent subtree yields no focused node.
     */
    fun findActiveFocusNode(node: FocusTargetNode): FocusTargetNode? {
        // The ordinals follow FocusStateImpl: 0 Active, 1 ActiveParent, 2 Captured, 3 Inactive.
        val ordinal = node.focusState.ordinal
        if (ordinal != 0) {
            if (ordinal == 1) {
                val self = node.node
                if (!self.isAttached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                // depth-first walk over the focus target descendants
                val stack = MutableVector<Modifier.Node>(arrayOfNulls(16), 0)
                val child = self.child
                // With no further node in its own chain, the walk continues at the heads of the
                // child layout nodes.
                if (child == null) {
                    addLayoutNodeChildren(stack, self)
                } else {
                    stack.add(child)
                }
                while (stack.isNotEmpty()) {
                    val popped = stack.removeAt(stack.size - 1)
                    // When aggregateChildKindSet lacks bit 0x400, no node from here to the end of
                    // this chain carries that bit, so the walk jumps straight to the child layout
                    // nodes.
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        addLayoutNodeChildren(stack, popped)
                        continue
                    }
                    var current: Modifier.Node? = popped
                    // Walks down the chain to the first node carrying bit 0x400; only that node is
                    // examined, and this branch ends after it without pushing any children, so
                    // deeper nodes are reached only through the recursive call.
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var branches: MutableVector<Modifier.Node>? = null
                            while (current != null) {
                                // A focus target found here is asked recursively, which returns it
                                // if focused, searches further only if it is ActiveParent, and
                                // gives null if it is Inactive; the first non-null answer ends the
                                // whole search.
                                if (current is FocusTargetNode) {
                                    val found: FocusTargetNode? = findActiveFocusNode(current as FocusTargetNode)
                                    if (found != null) {
                                        return found
                                    }
                                } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                    // A DelegatingNode can hold several delegates carrying bit
                                    // 0x400: the first becomes current and is examined next, and
                                    // once a second appears both go to branches and are examined
                                    // later, from the last one back.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = MutableVector(arrayOfNulls(16), 0)
                                                }
                                                if (current != null) {
                                                    branches.add(current)
                                                    current = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // With no single delegate to follow, the next queued branch is
                                // taken; once none is left current becomes null and the inner loop
                                // ends.
                                current = pop(branches)
                            }
                            break
                        }
                        current = current.child
                    }
                }
                // No descendant holding focus was found under this ActiveParent node.
                return null
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw NoWhenBranchMatchedException()
                }
                return null
            }
        }
        // Ordinals 0 and 2 reach here: the node itself holds focus.
        return node
    }

    fun focusRect(node: FocusTargetNode): Rect {
        val coordinator = node.coordinator
        // A node with no coordinator reports Rect.Zero; otherwise the box is measured against the
        // root's coordinates.
        return if (coordinator != null) coordinator.findRootCoordinates().localBoundingBoxOf(coordinator, false) else Rect.Zero
    }

    /**
     * Runs a focus search from node in the given direction and reports candidates through onFound,
     * which decides the returned Boolean. Codes 1 and 2 use the one-dimensional search, 3 to 6 the
     * two-dimensional search, 7 searches onward from the focused descendant, and 8 moves to the
     * nearest focusable ancestor of the focused descendant.
     */
    fun focusSearch(node: FocusTargetNode, direction: Int, layoutDirection: LayoutDirection, onFound: (FocusTargetNode) -> Boolean): Boolean {
        val result: Boolean
        if (direction == 1 || direction == 2) {
            if (direction == 1) {
                result = node.oneDimensionalFocusSearch(FocusDirection(direction), onFound)
            } else {
                if (direction != 2) {
                    throw IllegalStateException("This function should only be used for 1-D focus search")
                }
                result = node.oneDimensionalFocusSearch(FocusDirection(direction), onFound)
            }
        } else {
            var enterDirection = 3
            if (direction == 3 || direction == 4
                    || direction == 5 || direction == 6) {
                // The two-dimensional search starts with no previously focused rectangle (null); a
                // null result means no candidate, and the call returns false.
                val found = node.twoDimensionalFocusSearch(FocusDirection(direction), null, onFound)
                if (found != null) {
                    return found
                }
            } else if (direction == 7) {
                // Code 7 searches with code 4 under Ltr (ordinal 0) and with code 3 under Rtl,
                // starting from the node findActiveFocusNode returns; if nothing is focused,
                // nothing is searched and the result is false.
                val ordinal = layoutDirection.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    enterDirection = 4
                }
                val active = findActiveFocusNode(node)
                if (active != null) {
                    val found = active.twoDimensionalFocusSearch(FocusDirection(enterDirection), null, onFound)
                    if (found != null) {
                        return found
                    }
                }
            } else {
                if (direction != 8) {
                    throw IllegalStateException("Focus search invoked with invalid FocusDirection " + FocusDirection(direction))
                }
                // Code 8 starts from the focused descendant; with none, target stays null and
                // false is returned.
                val active: FocusTargetNode? = findActiveFocusNode(node)
                var target: FocusTargetNode? = null
                if (active != null) {
                    val self = active.node
                    if (!self.isAttached) {
                        throw IllegalStateException("visitAncestors called on an unattached node")
                    }
                    // walk up the ancestors to the nearest focusable target
                    var ancestor: Modifier.Node? = self.parent
                    // Within each layout node the walk goes up the modifier chain through parent
                    // links, then continues in the parent layout node's chain, until the root has
                    // been passed.
                    var layoutNode: LayoutNode? = active.requireLayoutNode()
                    ancestors@ while (layoutNode != null) {
                        // Layout nodes whose chain holds no node with bit 0x400 are passed over
                        // without walking their chain.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                            while (ancestor != null) {
                                if ((ancestor.kindSet and 0x400) != 0) {
                                    var branches: MutableVector<Modifier.Node>? = null
                                    var current: Modifier.Node? = ancestor
                                    while (current != null) {
                                        if (current is FocusTargetNode) {
                                            // Only a focus target whose properties allow focus is
                                            // taken; any other is passed over and the walk keeps
                                            // going up, with delegates fanned out as in
                                            // findActiveFocusNode.
                                            if (current.fetchFocusProperties().canFocus) {
                                                target = current
                                                break@ancestors
                                            }
                                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                            var delegate = current.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (branches == null) {
                                                            branches = MutableVector(arrayOfNulls(16), 0)
                                                        }
                                                        if (current != null) {
                                                            branches.add(current)
                                                            current = null
                                                        }
                                                        branches.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        current = pop(branches)
                                    }
                                }
                                ancestor = ancestor.parent
                            }
                        }
                        // After the current chain, the walk moves to the parent layout node and
                        // starts at the tail of its chain, the node nearest the child.
                        layoutNode = layoutNode.parent
                        if (layoutNode != null) {
                            val chain = layoutNode.nodes
                            if (chain != null) {
                                ancestor = chain.tail
                                continue
                            }
                        }
                        ancestor = null
                    }
                }
                // When the nearest focusable ancestor is node itself, onFound is not called and
                // false is returned.
                if (target != null && target != node) {
                    return onFound.invoke(target)
                }
            }
            result = false
        }
        return result
    }

    /**
     * Returns the first attached focus target below node, depth-first, whose state is Active,
     * ActiveParent or Captured, or null when none is found or node is not attached. The walk stops
     * at the first focus target on each path, so a focused node beneath an Inactive focus target
     * is not found.
     */
    fun findFocusedChild(node: FocusTargetNode): FocusTargetNode? {
        val self = node.node
        val attached = self.isAttached
        if (!attached) {
            return null
        }
        if (!attached) {
            throw IllegalStateException("visitChildren called on an unattached node")
        }
        // Same depth-first walk as findActiveFocusNode: chain nodes on a stack, branches for
        // DelegatingNode fan-out, and no descent past the first node with bit 0x400 in a chain.
        val stack = MutableVector<Modifier.Node>(arrayOfNulls(16), 0)
        val child = self.child
        if (child == null) {
            addLayoutNodeChildren(stack, self)
        } else {
            stack.add(child)
        }
        while (stack.isNotEmpty()) {
            val popped = stack.removeAt(stack.size - 1)
            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                addLayoutNodeChildren(stack, popped)
                continue
            }
            var current: Modifier.Node? = popped
            while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                    var branches: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is FocusTargetNode) {
                            // A detached target is passed over; ordinals 0, 1 and 2 (Active,
                            // ActiveParent, Captured) count as focused, ordinal 3 (Inactive) does
                            // not.
                            if (current.node.isAttached) {
                                val ordinal = current.focusState.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return current
                                }
                            }
                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = MutableVector(arrayOfNulls(16), 0)
                                        }
                                        if (current != null) {
                                            branches.add(current)
                                            current = null
                                        }
                                        branches.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = pop(branches)
                    }
                    break
                }
                current = current.child
            }
        }
        return null
    }

    /**
     * Example: 3 and 2 give true, 1 and 0 give false.
     */
    fun hasSecondBit(flags: Int): Boolean {
        return (flags and 2) != 0
    }

    /**
     * Example: 1 and 3 give true, 0 and 2 give false.
     */
    fun hasFirstBit(flags: Int): Boolean {
        return (flags and 1) != 0
    }

    /**
     * Loads the drawable for resId through AppCompat's shared AppCompatDrawableManager instance
     * and returns its result unchanged.
     */
    fun getDrawable(context: Context, resId: Int): Drawable? {
        return AppCompatDrawableManager.get().getDrawable(context, resId)
    }

    /**
     * Identical to toJavaType: forceWrapper is false, so a top-level primitive stays primitive.
     */
    fun toRawJavaType(kType: KType): Type {
        return resolveJavaType(kType, false)
    }

    /**
     * Converts one type argument for use inside a parameterized type: a star projection (null
     * variance) becomes WildcardTypeImpl.STAR, an invariant argument becomes the type itself, in T
     * passes the converted type as the second constructor argument and out T as the first.
     */
    fun toJavaTypeProjection(projection: KTypeProjection): Type {
        val variance = projection.variance ?: return WildcardTypeImpl.STAR
        // KTypeProjection requires type to be non-null whenever variance is non-null, so this
        // cannot fail past the star check.
        val type = projection.type!!
        return when (variance) {
            // Every branch uses forceWrapper true because Java type arguments cannot be primitive:
            // the Int in List<Int> converts to java.lang.Integer.
            KVariance.INVARIANT -> resolveJavaType(type, true)
            KVariance.IN -> WildcardTypeImpl(null, resolveJavaType(type, true))
            KVariance.OUT -> WildcardTypeImpl(resolveJavaType(type, true), null)
        }
    }

    /**
     * Wraps type as an invariant argument, the form of a plain type argument such as the String in
     * List<String>.
     */
    fun invariantProjection(type: TypeReference): KTypeProjection {
        return KTypeProjection(KVariance.INVARIANT, type)
    }

    /**
     * True only when node has a coordinator whose layout node is both attached and placed; a node
     * with no coordinator gives false.
     */
    fun isAttachedAndPlaced(node: FocusTargetNode): Boolean {
        val layoutNode = node.coordinator?.layoutNode
        if (layoutNode == null || !layoutNode.isAttached) {
            return false
        }
        val placedNode = node.coordinator?.layoutNode
        return placedNode != null && placedNode.isPlaced
    }

    /**
     * Fills the route's {displayBack} argument with "false", so this navigates to
     * "create_longevity_plan_route/false" with the given options, which may be null.
     */
    fun navigateToLongevityPlan(navigator: NavController, options: NavOptions?) {
        navigator.navigate("create_longevity_plan_route/{displayBack}".replace("{displayBack}", false.toString()), options)
    }

    /**
     * Uses the same route string that createOptionsRoute registers.
     */
    fun navigateToCreateOptions(navigator: NavController, options: NavOptions?) {
        navigator.navigate("create_options_route", options)
    }

    /**
     * Remembers, at the caller's position, a ConstraintSetForInlineDsl for scope and a pair of a
     * measure policy and a callback. The policy measures through measurer with that constraint set
     * and places children with performLayout; the callback flips remeasureRequesterState and sets
     * knownDirty on the constraint set, making the layout measure again. Everything is created on
     * the first composition only, so later calls must pass the same scope, state and measurer, as
     * AgeComparisonCard does by remembering them.
     */
    fun rememberMeasurePolicy(scope: ConstraintLayoutScope, remeasureRequesterState: MutableState<Boolean>, measurer: Measurer, composer: Composer?): Pair<MeasurePolicy, () -> Unit> {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(-441911751); composerImpl.startReplaceableGroup(-3687241)
        var constraintSetValue: Any? = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (constraintSetValue == empty) {
            constraintSetValue = ConstraintSetForInlineDsl(scope)
            composerImpl.updateRememberedValue(constraintSetValue)
        }
        composerImpl.endReplaceableGroup()
        val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
        // A constant key, so composer.changed(key) is true only on the first composition and the
        // remembered pair is never rebuilt afterwards; the same value is passed as
        // performMeasure's last argument.
        val key: Int = 257
        composerImpl.startReplaceableGroup(-3686930)
        val keyChanged = composerImpl.changed(key)
        var policiesValue: Any? = composerImpl.rememberedValue()
        if (keyChanged || policiesValue == empty) {
            // measurables and constraints come from each layout pass, and layoutDirection is the
            // measure scope's own.
            val measurePolicy = MeasurePolicy { measurables, constraints ->
                val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, key)
                // Reading the requester state makes a helper change measure the layout again.
                remeasureRequesterState.value
                // The layout takes exactly the size performMeasure returned, and each child is
                // placed by the measurer from that measure.
                layout(layoutSize.width, layoutSize.height) { with(measurer) { performLayout(measurables) } }
            }
            // Toggling rather than setting true gives the state a new value on every call, so each
            // call invalidates the measure that read it.
            val onHelpersChanged = {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
            policiesValue = Pair(measurePolicy, onHelpersChanged)
            composerImpl.updateRememberedValue(policiesValue)
        }
        composerImpl.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val policies = policiesValue as Pair<MeasurePolicy, () -> Unit>
        composerImpl.endReplaceableGroup()
        return policies
    }

    // Queues the layout-node children of [node] for a depth-first walk, each entered at the head of its chain.
    private fun addLayoutNodeChildren(stack: MutableVector<Modifier.Node>, node: Modifier.Node) {
        // Children are pushed last first, so the first child ends on top of the stack and is
        // popped first.
        node.requireLayoutNode()._children.forEachReversed { stack.add(it.nodes.head) }
    }

    // The last queued branch, or null once nothing is queued.
    private fun pop(branches: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (branches == null || branches.isEmpty()) null else branches.removeAt(branches.size - 1)

    /**
     * Registers the composable destination "splash_route", whose content is a SplashContent built
     * with host.
     */
    fun splash(builder: NavGraphBuilder, host: SplashHost) {
        val content = SplashContent(0, host)
        builder.composable("splash_route", content = ComposableLambdaImpl(-1335033526, true, content) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    }
}
