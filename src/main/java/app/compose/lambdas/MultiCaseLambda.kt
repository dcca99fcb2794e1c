package app.compose.lambdas

import android.database.sqlite.SQLiteOpenHelper
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.platform.LocalView
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import app.collections.ArrayViews
import app.content.SourceHolder
import app.datastore.FileStore
import app.geometry.PackedOffset
import app.geometry.PackedSize
import app.gestures.DragState
import app.gestures.GestureNode
import app.gestures.LocalObserverNode
import app.gestures.ScrollIntoViewNode
import app.gestures.ScrollNode
import app.layout.SubcomposeStateHolder
import app.lazy.SaveableHolder
import app.locals.LocalKey
import app.locals.LocalManager
import app.material.AnchorOffsets
import app.material.AnchoredState
import app.modifier.NodeCalculation
import app.modifier.NodeValue
import app.node.CompatNode
import app.platform.PlatformLocals
import app.popup.PopupNode
import app.position.PositionUtils
import app.runtime.CompositionHandle
import app.runtime.ObservedState
import app.runtime.ScopeHandle
import app.saveable.StateRegistry
import app.selection.SelectionCoordinator
import app.selection.SelectionHost
import app.serialization.ClassDescriptor
import app.serialization.DescriptorUtils
import app.sheet.SheetState
import app.sqlite.DatabaseConfig
import app.sqlite.DatabaseOpenHelper
import app.sqlite.DatabaseRef
import app.text.AnnotatedTextNode
import app.text.BrushSpan
import app.text.PlainTextNode
import app.toggle.ToggleButtonHelper
import app.ui.SwitchModel
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import java.io.File
import java.util.HashSet
import kotlin.coroutines.resume

/**
 * Each caseId casts target to its own type, so a mismatched target and caseId throws
 * ClassCastException.
 */
class MultiCaseLambda(private val target: Any, private val caseId: Int) : Function0<Any?> {

    /**
     * Ignores scope and selects case 27, which throws when invoked.
     */
    constructor(composition: CompositionHandle, scope: ScopeHandle) : this(composition, 27)

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // Presses are delayed inside a scrollable container or a view that delays child presses
                val scrollableLocal = androidx.compose.foundation.gestures.a_2.c
                val node = target as NavigationRouteA
                if (node.readLocal(scrollableLocal) as Boolean) return true
                var parent: ViewParent? = node.currentValueOf(LocalView).parent
                // Walks up until a parent is null or is not a ViewGroup.
                while (parent != null && parent is ViewGroup) {
                    if (parent.shouldDelayChildPressedState()) return true
                    parent = parent.parent
                }
                return false
            }
            1 -> return ToggleButtonHelper.resolve(target as ToggleSource)
            2 -> return (target as GestureNode).startImmediately.invoke() as Boolean
            3 -> {
                val node = target as ScrollIntoViewNode
                val queue = node.requests
                // Resumes requests from the newest end while their bounds are null or already
                // visible, and stops at the first one that still needs scrolling.
                while (queue.items.isNotEmpty()) {
                    val bounds = queue.items.last().bounds.invoke()
                    if (bounds != null && !node.isVisible(node.viewportSize, bounds)) break
                    queue.items.removeAt(queue.items.size - 1).continuation.resume(Unit)
                }
                // Stops tracking focus once the focused bounds are visible.
                if (node.trackingFocus) node.focusedBounds()?.let { if (node.isVisible(node.viewportSize, it)) node.trackingFocus = false }
                val delta = ScrollIntoViewNode.scrollDelta(node)
                node.scroller.delta = delta
                return Unit
            }
            4 -> {
                val logic = (target as ScrollNode).logic
                val overscroll = logic.overscroll
                // A null overscroll counts as idle; any one of the three conditions means busy.
                return logic.state.isScrolling() || logic.flinging.value || overscroll != null && overscroll.isInProgress()
            }
            5 -> {
                val local = PlatformLocals.observedLocal
                (target as LocalObserverNode).currentValueOf(local)
                return Unit
            }
            6 -> return (target as NodeValue).current
            7 -> return (target as NodeCalculation).calculate()
            8 -> {
                val state = (target as SubcomposeStateHolder).state()
                val root = state.root
                // A mismatch between currentIndex and the size of root.o() forces every node state
                // to recompose.
                if (state.currentIndex != root.o().size) {
                    for (entry in state.nodeStates.entries)
                        entry.value.forceRecompose = true
                    if (!root.W.d)
                        androidx.compose.ui.node.a_2.P(root, false, 3)
                }
                return Unit
            }
            9 -> {
                val manager = target as LocalManager
                // Reset before both lists are drained.
                manager.invalidated = false
                // A set, so a consumer reached through several keys is updated only once.
                val set = HashSet<CompatNode>()
                val removedNodes = manager.removedNodes
                val removedCount = removedNodes.size
                val removedKeys = manager.removedKeys
                // The count is checked first because do-while always runs its body once; nodes and
                // keys are parallel lists matched by index.
                if (removedCount > 0) {
                    val content = removedNodes.content
                    var index = 0
                    do {
                        val layoutNode = content[index] as androidx.compose.ui.node.a_2
                        val key = removedKeys.content[index] as LocalKey
                        val head = layoutNode.V.f as Modifier.Node
                        // Detached heads are skipped but still cleared below.
                        if (head.isAttached) LocalManager.notifyConsumers(head, key, set)
                    } while (++index < removedCount)
                }
                // Removed entries are handled and cleared before inserted ones.
                removedNodes.clear()
                removedKeys.clear()
                val insertedNodes = manager.insertedNodes
                val insertedCount = insertedNodes.size
                val insertedKeys = manager.insertedKeys
                if (insertedCount > 0) {
                    val content = insertedNodes.content
                    var index = 0
                    do {
                        val node = content[index] as CompatNode
                        val key = insertedKeys.content[index] as LocalKey
                        if (node.isAttached) LocalManager.notifyConsumers(node, key, set)
                    } while (++index < insertedCount)
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Consumers update only after both lists are drained.
                for (node in set)
                    node.updateConsumer()
                return Unit
            }
            10 -> {
                val restored = Zd.x_2.z
                val registry = target as StateRegistry
                return SaveableHolder(registry, restored)
            }
            11 -> {
                val config = target as DatabaseConfig
                val helper: SQLiteOpenHelper
                // The noBackupFilesDir path is used only when a name exists and the flag is set;
                // otherwise the name, possibly null, passes through.
                if (config.name != null && config.useNoBackupDir) {
                    val absolutePath = File(
                        config.context.noBackupFilesDir,
                        config.name,
                    ).absolutePath
                    helper = DatabaseOpenHelper(
                        config.context, absolutePath, DatabaseRef(),
                        config.callback, config.allowDataLoss,
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context, config.name, DatabaseRef(),
                        config.callback, config.allowDataLoss,
                    )
                }
                // Write-ahead logging is applied whichever branch built the helper.
                helper.setWriteAheadLoggingEnabled(config.walEnabled)
                return helper
            }
            12 -> {
                val error = GetCredentialUnsupportedException("Your device doesn't support credential manager")
                (target as CredentialResultHandler).onError(error)
                return Unit
            }
            13 -> return (target as ObservedState).value
            14 -> return (target as AnchoredState).currentTarget()
            15 -> return AnchorOffsets(target as DragState, 0f)
            16 -> {
                val serializer = target as PolymorphicSerializer<*>
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN,
                    builderAction = NodeCallback(serializer, 27),
                )
                // Attaches the serializer's base class as the descriptor's context.
                return descriptor.withContext(serializer.baseClass)
            }
            17 -> {
                val node = target as AnnotatedTextNode
                // Clears the substitution, then invalidates semantics, measurement and draw; case
                // 18 does the same for PlainTextNode.
                node.substitution.value = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            18 -> {
                val node = target as PlainTextNode
                node.substitution.value = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            19 -> return pe.a_2.D((target as SourceHolder).source())
            20 -> {
                val descriptor = target as ClassDescriptor
                return DescriptorUtils.hashWith(descriptor, descriptor.typeParams)
            }
            21 -> return (target as SelectionCoordinator).compute()
            22 -> {
                val tracker = (target as SelectionHost).tracker
                val start = tracker.startState.value
                // Null unless both the start and end states are set.
                return if (start != null) {
                    val end = tracker.endState.value
                    if (end != null) tracker.combine(start, end) else null
                } else null
            }
            23 -> {
                val node = target as PopupNode
                val position = PositionUtils.calculate(node.anchor, node.alignment, node.offset, node.contentSize.value.packed)
                return PackedOffset(position)
            }
            24 -> {
                // Removal happens under the shared lock and is keyed by absolute path, so a
                // relative File for the same location matches too.
                val lock = FileStore.activeFilesLock
                val file = target as File
                synchronized(lock) {
                    FileStore.activeFiles.remove(file.absolutePath)
                }
                return Unit
            }
            25 -> {
                val model = target as SwitchModel
                // Inverts checked by writing back its negation.
                val toggled = !model.checked.value
                model.checked.value = toggled
                return Unit
            }
            26 -> {
                val density = (target as SheetState).density
                // Converts 125 with the attached density; throws when none is attached.
                return if (density != null)
                    density.toPx(125)
                else throw IllegalArgumentException("SheetState did not have a density attached. Are you using SheetState with BottomSheetScaffold or ModalBottomSheet component?")
            }
            // This variant carries no action and fails when invoked
            27 -> throw NullPointerException()
            28 -> {
                val span = target as BrushSpan
                // Returns null instead of a shader when the size is unspecified or empty.
                return if (span.size.value.packed == PackedSize.UNSPECIFIED ||
                    PackedSize.isEmpty(span.size.value.packed)
                ) null else span.brush.createShader(span.size.value.packed)
            }
            else -> return ArrayViews.of(target as Array<Any?>)
        }
    }
}
