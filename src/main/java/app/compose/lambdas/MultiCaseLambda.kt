/*
 * Packs many unrelated zero-argument actions into one Function0, where the case number picks what
 * invoke runs. The target is stored untyped and cast inside each case to the type that case needs,
 * so the target and case number given at construction must agree; a mismatched pair fails with
 * ClassCastException only when invoked. The cases range from Compose node queries and
 * invalidations to building a SQLite helper, a serial descriptor or a shader. Cases run only for
 * their effect return Unit. No state is kept beyond the two constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.compose.lambdas

import android.database.sqlite.SQLiteOpenHelper
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.hasScrollableContainer
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.requireView
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.datastore.core.FileStorage
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.content.SourceHolder
import app.geometry.PackedOffset
import app.gestures.DragState
import app.gestures.LocalObserverNode
import app.gestures.ScrollIntoViewNode
import app.material.AnchorOffsets
import app.material.AnchoredState
import app.modifier.NodeCalculation
import app.modifier.NodeValue
import app.platform.PlatformLocals
import app.popup.PopupNode
import app.position.PositionUtils
import app.runtime.CompositionHandle
import app.runtime.ScopeHandle
import app.selection.SelectionCoordinator
import app.selection.SelectionHost
import app.sheet.SheetState
import app.toggle.ToggleButtonHelper
import app.ui.SwitchModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl
import java.io.File
import kotlin.coroutines.resume

class MultiCaseLambda(private val target: Any, private val caseId: Int) : Function0<Any?> {

    /**
     * Keeps the composition handle as the target, ignores scope, and selects case 27, which throws
     * when invoked.
     */
    constructor(composition: CompositionHandle, scope: ScopeHandle) : this(composition, 27)

    override fun invoke(): Any? {
        // Any caseId outside 0 to 28 falls to the last branch, which treats the target as an array
        // and returns a list view of it.
        when (caseId) {
            0 -> {
                // Presses are delayed inside a scrollable container or a view that delays child presses
                val node = target as AbstractClickableNode
                if (node.hasScrollableContainer()) return true
                // Walks up the Android view parents from the node's host view; the walk stops at a
                // null parent or the first one that is not a ViewGroup, and then the answer is no
                // delay.
                var parent: ViewParent? = node.requireView().parent
                while (parent != null && parent is ViewGroup) {
                    if (parent.shouldDelayChildPressedState()) return true
                    parent = parent.parent
                }
                return false
            }
            1 -> return ToggleButtonHelper.resolve(target as ToggleSource)
            2 -> return (target as DragGestureNode).startDragImmediately()
            3 -> {
                val node = target as ScrollIntoViewNode
                val queue = node.requests
                // Pops requests from the end while their bounds are null or already visible,
                // resuming each waiting caller; the first request whose bounds are not visible
                // stays queued, along with every request before it.
                while (queue.items.isNotEmpty()) {
                    val bounds = queue.items.last().bounds.invoke()
                    if (bounds != null && !node.isVisible(node.viewportSize, bounds)) break
                    queue.items.removeAt(queue.items.size - 1).continuation.resume(Unit)
                }
                // Focus tracking is switched off only once the focused bounds lie inside the
                // viewport; null focused bounds leave it on.
                if (node.trackingFocus) node.focusedBounds()?.let { if (node.isVisible(node.viewportSize, it)) node.trackingFocus = false }
                val delta = ScrollIntoViewNode.scrollDelta(node)
                node.scroller.delta = delta
                return Unit
            }
            // Busy while the scrollable state scrolls or its overscroll is in progress; a null
            // overscroll counts as idle.
            4 -> return (target as ScrollableNode).startDragImmediately()
            5 -> {
                val local = PlatformLocals.observedLocal
                (target as LocalObserverNode).currentValueOf(local)
                return Unit
            }
            6 -> return (target as NodeValue).current
            7 -> return (target as NodeCalculation).calculate()
            8 -> {
                // A mismatch between the subcomposition's current index and the root's child count
                // forces every node state to recompose and, unless one is pending, a remeasure.
                (target as SubcomposeLayoutState).forceRecomposeChildren()
                return Unit
            }
            9 -> {
                // Removed providers are handled before inserted ones; consumers reached through
                // several keys are updated only once, after both lists are drained.
                (target as ModifierLocalManager).triggerUpdates()
                return Unit
            }
            10 -> {
                // An empty restored map means the new holder starts with no previously saved child
                // state.
                val restored = emptyMap<String, List<Any?>>()
                val registry = target as SaveableStateRegistry
                return LazySaveableStateHolder(registry, restored)
            }
            11 -> {
                val config = target as FrameworkSQLiteOpenHelper
                val helper: SQLiteOpenHelper
                // Only a named database with useNoBackupDirectory set is placed in
                // noBackupFilesDir, so the name notes.db becomes that file's absolute path there;
                // otherwise the name is passed as given, including null.
                if (config.name != null && config.useNoBackupDirectory) {
                    val absolutePath = File(
                        config.context.noBackupFilesDir,
                        config.name,
                    ).absolutePath
                    // Each branch gives the helper a new DBRefHolder that holds no database yet.
                    helper = FrameworkSQLiteOpenHelper.OpenHelper(
                        config.context, absolutePath, FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        config.callback, config.allowDataLossOnRecovery,
                    )
                } else {
                    helper = FrameworkSQLiteOpenHelper.OpenHelper(
                        config.context, config.name, FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        config.callback, config.allowDataLossOnRecovery,
                    )
                }
                // The write-ahead logging flag from the configuration is applied before the helper
                // is returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }
            12 -> {
                // This case does not request a credential; it reports an unsupported-credential
                // error to the callback's onError and returns Unit.
                val error = GetCredentialUnsupportedException("Your device doesn't support credential manager")
                (target as CredentialManagerCallback<*, GetCredentialException>).onError(error)
                return Unit
            }
            13 -> return (target as State<*>).value
            14 -> return (target as AnchoredState).currentTarget()
            15 -> return AnchorOffsets(target as DragState, 0f)
            16 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with a string type element and a
                // contextual value element. For a base class named Shape, the value is named
                // kotlinx.serialization.Polymorphic<Shape>, and a class with no simple name gives
                // Polymorphic<null>.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN,
                ) {
                    element("type", String.serializer().descriptor)
                    element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL))
                    // The descriptor takes the serializer's own annotations.
                    annotations = serializer._annotations
                }
                // withContext attaches the base class to the descriptor, so contextual lookups can
                // be keyed by that class.
                return descriptor.withContext(serializer.baseClass)
            }
            17 -> {
                val node = target as TextAnnotatedStringNode
                // Clears the substitution, then invalidates semantics, measurement and draw; case
                // 18 does the same for TextStringSimpleNode.
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            18 -> {
                val node = target as TextStringSimpleNode
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            19 -> return pe.a_2.D((target as SourceHolder).source())
            20 -> {
                val descriptor = target as PluginGeneratedSerialDescriptor
                return descriptor.hashCodeImpl(descriptor.typeParameterDescriptors)
            }
            21 -> return (target as SelectionCoordinator).compute()
            22 -> {
                val tracker = (target as SelectionHost).tracker
                val start = tracker.startState.value
                // A combined value exists only when both ends are set: the end state is read only
                // after a non-null start, and if either end is missing the result is null.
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
                val lock = FileStorage.activeFilesLock
                val file = target as File
                // The shared activeFiles collection is only changed while holding activeFilesLock.
                // The key is the absolute path, so a relative File is resolved against the working
                // directory before removal.
                synchronized(lock) {
                    FileStorage.activeFiles.remove(file.absolutePath)
                }
                return Unit
            }
            25 -> {
                val model = target as SwitchModel
                // Flips the stored flag, so true becomes false and false becomes true.
                val toggled = !model.checked.value
                model.checked.value = toggled
                return Unit
            }
            26 -> {
                val density = (target as SheetState).density
                // With an attached density, 125 is converted through it; without one, this throws
                // instead of returning.
                return if (density != null)
                    density.toPx(125)
                else throw IllegalArgumentException("SheetState did not have a density attached. Are you using SheetState with BottomSheetScaffold or ModalBottomSheet component?")
            }
            // This variant carries no action and fails when invoked
            27 -> throw NullPointerException()
            28 -> {
                val span = target as ShaderBrushSpan
                // A Size.Unspecified value, or any size with a side of zero or less, gives null
                // instead of a shader. For example, 100 by 0 gives null, while 100 by 40 gets a
                // shader of that size.
                return if (span.size == Size.Unspecified ||
                    span.size.isEmpty()
                ) null else span.shaderBrush.createShader(span.size)
            }
            else -> return (target as Array<Any?>).asList()
        }
    }
}
