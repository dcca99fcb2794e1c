/*
 * Packs many unrelated zero-argument callbacks into one class. An integer kind picks the branch,
 * and two untyped captured values are cast to whatever types that branch needs. The branches cover
 * semantics collection over a modifier chain, lazy grid and row item providers, detaching Android
 * views, accessibility scroll updates, text handle snapping and input filtering, serialization
 * descriptors and name maps, drag and bottom panel state, listener and tracker bookkeeping, and
 * image decoding. Callers such as DisposableModifierNode build an instance with a kind and its
 * captures and then call invoke. Kinds 0, 2, 13 and 26 return Unit and hand their result back
 * through the holder passed as first.
 */
package app.compose.lambdas

import android.graphics.ImageDecoder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.LayoutNode
import app.support.SerialDescriptors
import bytes.ByteStreams
import clamping.Clamps
import cleanup.Cleanup
import collection.IdentityItems
import collection.NodeStack
import collections.CollectionUtils
import common.FunctionHolder
import common.TextValues
import config.Config
import constraints.TrackerController
import constraints.TrackerListener
import app.coroutines.CoroutineLauncher
import coroutines.RootScope
import coroutines.Scope
import descriptors.ChoiceKind
import descriptors.Descriptor
import descriptors.GroupKind
import descriptors.NamedKind
import draw.DrawCallbackNode
import draw.DrawTarget
import editing.EditSession
import editing.EditorNode
import editing.TransformedState
import editing.TransformedText
import elements.EnumElementsBuilder
import focus.FocusNode
import geometry.Bounds
import geometry.Point
import grid.GridContent
import grid.GridItemProvider
import grid.GridState
import highlight.HighlightNode
import history.Entry
import history.EntryTracker
import holders.RangeState
import imaging.BufferedImageInput
import imaging.ContextProvider
import imaging.DecodeListener
import imaging.ImageHeaders
import imaging.PlatformImageDecoder
import imaging.WrappedSource
import input.ImeActionCode
import input.KeyboardSettings
import interop.ViewHolderView
import json.AlternativeNames
import json.JsonHost
import json.NamingStrategy
import jsonimpl.NameMaps
import keys.KeyIndexMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.w_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import layout.LayoutLocals
import modifier.ChainNode
import node.DelegateOwner
import node.ModifierNodes
import node.NodeStacks
import node.OffsetChanges
import node.SemanticsSource
import overlay.OverlayState
import packing.Packs
import platform.AccessibilityBridge
import platform.ComposeHostView
import platform.NodeInfo
import platform.ScrollObservation
import rects.RectMath
import reflect.TypeRef
import rows.RowsContent
import rows.RowsItemProvider
import rows.RowsState
import runtime.FloatValueSource
import runtime.MutableValue
import runtime.StateValue
import runtime.ValueRecorder
import selection.SelectionManager
import semantics.SemanticsSettings
import serialimpl.EnumDescriptor
import serialimpl.EnumSerializer
import serialimpl.SerializerEntry
import serializers.ClassSerializer
import serializers.ElementsBuilder
import serializers.Serializer
import services.Service
import sessions.SessionOwner
import sheet.BottomPanelState
import sheet.DragScope
import sheet.DragState
import sheet.PanelValue
import sheet.PartialExpandTask
import sizes.SizeMath
import snapshots.LineFilter
import spans.IndexSpan
import strings.Messages
import tasks.ServiceTask
import text.TextSpan
import textfield.HandleKind
import textfield.TextFieldState
import units.PackedSize
import units.ScreenDensity
import values.Dimens
import java.util.Locale

/**
 * Zero-argument function whose behaviour is chosen by [kind]; the secondary constructors
 * fix the kind to 2 and 28.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Puts the holder in first and the layout node in second, which matches the casts in the kind
     * 2 branch.
     */
    constructor(layoutNode: LayoutNode, ref: w_2) : this(2, ref, layoutNode)

    /**
     * Kind 28 has no branch of its own, so it reaches the else branch, where the tracker tracks
     * the entry.
     */
    constructor(tracker: EntryTracker, entry: Entry, flag: Boolean) : this(28, tracker, entry)

    /**
     * Each branch casts first and second to the types it expects, so passing captures of other
     * types for a kind throws ClassCastException at the cast.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val local = LayoutLocals.containerLocal
            // The local is read through the modifier node, so an enclosing observeReads block
            // records the read. The value is handed to the holder in first rather than returned.
            val value = ModifierNodes.readLocal(second as DisposableModifierNode, local)
            (first as w_2).z = value
            Unit
        }
        1 -> {
            // Each call reads the state value again, so the provider is built over the latest
            // content and the state's current index span.
            val content = (first as StateValue<*>).value as GridContent
            val state = second as GridState
            val span = state.position.range.value as IndexSpan
            val keyMap = KeyIndexMap(span, content)
            GridItemProvider(state, content, keyMap)
        }
        2 -> {
            val nodes = (second as LayoutNode).V
            // Bit 8 of the head's aggregate kind set is checked before any node is visited; when
            // it is clear, the branch returns Unit without walking.
            if (((nodes.head as ChainNode).aggregateKindSet and 8) != 0) {
                // Walks the chain from the tail toward the head through previous links, expanding
                // each node whose own kind set has bit 8.
                var child: ChainNode? = nodes.tail
                while (child != null) {
                    if ((child.kindSet and 8) != 0) {
                        var aggNode: ChainNode? = child
                        // aggNode is the node in hand. The stack is created only when a node has
                        // two or more matching delegates, and it holds the nodes still to visit.
                        var list: NodeStack? = null
                        while (aggNode != null) {
                            if (aggNode is SemanticsSource) {
                                val value = first as w_2
                                // A merging node stores a new SemanticsSettings in the holder
                                // before applying itself, so this node and later ones apply to
                                // that object.
                                if (aggNode.mergesDescendants()) {
                                    val settings = SemanticsSettings()
                                    value.z = settings
                                    settings.mergesChildren = true
                                }
                                // This needs the holder to already hold SemanticsSettings, set by
                                // this node or an earlier merging one; otherwise the cast throws.
                                if (aggNode.clearsDescendants()) {
                                    (value.z as SemanticsSettings).clearsChildren = true
                                }
                                aggNode.applyTo(value.z as SemanticsSettings)
                            } else if ((aggNode.kindSet and 8) != 0 && aggNode is DelegateOwner) {
                                var delegate: ChainNode? = aggNode.firstDelegate
                                // Only delegates with bit 8 are counted. Example with delegates A
                                // (bit 8), B (no bit) and C (bit 8): A becomes the node in hand;
                                // at C, A and then C are pushed and the node in hand is cleared,
                                // so the next node comes from the stack.
                                var delegateCount = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        delegateCount++
                                        if (delegateCount == 1) {
                                            aggNode = delegate
                                        } else {
                                            if (list == null) {
                                                list = NodeStack(arrayOfNulls<ChainNode>(16))
                                            }
                                            if (aggNode != null) {
                                                list.push(aggNode)
                                                aggNode = null
                                            }
                                            list.push(delegate)
                                        }
                                    }
                                    delegate = delegate.next
                                }
                                if (delegateCount == 1) {
                                    // With exactly one matching delegate, continue goes back to
                                    // the inner loop with that delegate and skips the pop below.
                                    continue
                                }
                            }
                            // Other nodes, and owners with zero or several matching delegates,
                            // move on to the next node taken from the stack.
                            aggNode = NodeStacks.pop(list)
                        }
                    }
                    child = child.previous
                }
            }
            Unit
        }
        3 -> {
            val content = (first as StateValue<*>).value as RowsContent
            val state = second as RowsState
            // Unlike kind 1, the range is cast to RangeState before its value is read.
            val span = (state.position.range as RangeState<*>).value as IndexSpan
            val keyMap = KeyIndexMap(span, content)
            RowsItemProvider(state, content, keyMap)
        }
        4 -> {
            val owner = first as ComposeHostView
            val group: ViewGroup = owner.`getAndroidViewsHandler$ui_release`()
            val androidView = second as ViewHolderView
            val view: View = androidView
            // removeViewInLayout detaches the holder view from the group without requesting a new
            // layout pass.
            group.removeViewInLayout(view)
            val layoutNodeToHolder = owner.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
            // The holder-to-node map is cleared first, because the value it removes is the layout
            // node key for the reverse map. If the holder was absent, null is passed to the second
            // remove.
            val removed = owner.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(androidView)
            layoutNodeToHolder.remove(removed)
            // The view's accessibility importance goes back to the platform default once it leaves
            // the host.
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            Unit
        }
        5 -> {
            val t = first as ScrollObservation
            val horizontal = t.horizontalRange
            val vertical = t.verticalRange
            val oldHorizontal = t.oldHorizontalValue
            val oldVertical = t.oldVerticalValue
            // Each axis delta is the current value minus the recorded one, or 0 when the range or
            // the old value is missing. Example: a horizontal value of 120 with 100 recorded gives
            // 20; with no vertical range that delta is 0, and 20 is enough to run the update.
            val startValue = if (horizontal != null && oldHorizontal != null) {
                (horizontal.value.invoke() as Number).toFloat() - oldHorizontal
            } else {
                0f
            }
            val endValue = if (vertical != null && oldVertical != null) {
                (vertical.value.invoke() as Number).toFloat() - oldVertical
            } else {
                0f
            }
            if (startValue != 0f || endValue != 0f) {
                val owner = second as AccessibilityBridge
                // The semantics id becomes the virtual view id that keys the current node map and
                // both pending range maps.
                val scrollId = owner.toVirtualViewId(t.semanticsNodeId)
                val prevInfo = owner.currentNodes().get(owner.focusedVirtualViewId) as NodeInfo?
                if (prevInfo != null) {
                    try {
                        // The focused node gets the screen bounds of its current node info before
                        // the host view is invalidated.
                        val prevNode = owner.focusedNodeInfo
                        if (prevNode != null) {
                            prevNode.setBoundsInScreen(owner.screenBoundsOf(prevInfo))
                        }
                    } catch (e: IllegalStateException) {
                        // the bounds are left as they were
                    }
                }
                owner.view.invalidate()
                val nextInfo = owner.currentNodes().get(scrollId) as NodeInfo?
                if (nextInfo != null) {
                    val entry = nextInfo.node
                    if (entry != null) {
                        val nextNode = entry.layoutNode
                        if (nextNode != null) {
                            // Ranges are stored, and the subtree change is reported, only when the
                            // scrolled node is found and has a layout node.
                            if (horizontal != null) {
                                owner.pendingHorizontalRanges.put(scrollId, horizontal)
                            }
                            if (vertical != null) {
                                owner.pendingVerticalRanges.put(scrollId, vertical)
                            }
                            owner.notifySubtreeChanged(nextNode)
                        }
                    }
                }
            }
            // The recorded values are refreshed on every run, even when both deltas were 0 or the
            // node was not found, so the next delta is measured from here.
            if (horizontal != null) {
                t.oldHorizontalValue = horizontal.value.invoke() as Float
            }
            if (vertical != null) {
                t.oldVerticalValue = vertical.value.invoke() as Float
            }
            Unit
        }
        6 -> {
            // Explicit bounds are returned as given. Otherwise the result is a rectangle at the
            // origin with the node's size, or null when the node has no coordinates.
            var input = first as Bounds?
            if (input == null) {
                val coordinates = (second as HighlightNode).coordinates()
                input = if (coordinates != null) {
                    val size = SizeMath.toSize(coordinates.size())
                    RectMath.fromOriginAndSize(Point.origin, size)
                } else {
                    null
                }
            }
            input
        }
        7 -> {
            val onInput = (first as TextFieldState).onImeAction
            val action = (second as KeyboardSettings).actionCode
            // Passes the keyboard's configured action code to the field's IME action callback,
            // then always returns true.
            onInput.invoke(ImeActionCode(action))
            true
        }
        8 -> {
            val descriptorKind = GroupKind.instance
            val params = arrayOf<Descriptor>()
            val serializer = second as ClassSerializer
            val builder = ElementsBuilder(serializer, 1)
            // Builds a descriptor named by first, with group kind and no type parameters. An
            // ElementsBuilder over the class serializer is passed as the builder.
            SerialDescriptors.buildDescriptor(first as String, descriptorKind, params, builder)
        }
        9 -> {
            // The high 32 bits of the packed size serve as a width. The handle snaps to the line
            // only while its x lies within half that width of the line's horizontal span.
            val info = ((second as MutableValue<*>).value as PackedSize).packed
            val manager = first as SelectionManager
            val pos = manager.handlePosition()
            val result: Long
            // A missing handle position, empty text, no dragged handle, no layout result or no
            // text each yield Point.unspecified.
            if (pos != null) {
                val annotated = manager.textState?.delegate?.annotatedText
                if (annotated != null && annotated.text.length != 0) {
                    val mode = manager.draggingHandle.value as HandleKind?
                    if (mode != null) {
                        val rawUnits = when (mode) {
                            // The selection packs its start in the high 32 bits and its end in the
                            // low 32. The cursor and start handles read the high half; the end
                            // handle reads the low half.
                            HandleKind.Cursor, HandleKind.SelectionStart -> manager.value().selection shr 32
                            HandleKind.SelectionEnd -> manager.value().selection and 0xffffffffL
                        }
                        val unit = rawUnits.toInt()
                        val bounds = manager.textState?.layoutResult()
                        if (bounds != null) {
                            val current = manager.textState?.delegate?.annotatedText
                            if (current != null) {
                                // The original offset is mapped into transformed text and clamped
                                // to 0..length before its line is looked up.
                                val prev = Clamps.clampIndex(
                                    manager.offsetMapping.toTransformed(unit),
                                    0,
                                    current.text.length
                                )
                                val target = Point.xOf(bounds.toLocal(pos.packed))
                                val text = bounds.layout
                                val line = text.lineForOffset(prev)
                                val c = text.lineLeft(line)
                                val d = text.lineRight(line)
                                // The handle x is clamped to the line's span, using min and max so
                                // the order of left and right does not matter.
                                val near = Clamps.clampFloat(target, min(c, d), max(c, d))
                                // Example: a line from 10 to 110 and a handle x of 130 give near
                                // 110 and a distance of 20. A width of 30 gives a limit of 15 by
                                // integer division, so the result is unspecified. Otherwise the
                                // point sits at near, on the line's vertical midpoint.
                                result = if (abs(target - near) > (info shr 32).toInt() / 2) {
                                    Point.unspecified
                                } else {
                                    val top = text.lineTop(line)
                                    Packs.pointOf(near, (text.lineBottom(line) - top) / 2 + top)
                                }
                            } else {
                                result = Point.unspecified
                            }
                        } else {
                            result = Point.unspecified
                        }
                    } else {
                        result = Point.unspecified
                    }
                } else {
                    result = Point.unspecified
                }
            } else {
                result = Point.unspecified
            }
            Point(result)
        }
        10 -> {
            val delegate = (first as FunctionHolder).function as (TypeRef) -> Any?
            val serializer = delegate.invoke(second as TypeRef) as Serializer
            SerializerEntry(serializer)
        }
        11 -> {
            val serializer = first as EnumSerializer
            // An overriding descriptor is returned as it is. Otherwise a new enum descriptor named
            // by second gets one element per constant, named by the constant's name and added in
            // array order.
            var descriptor = serializer.overriddenDescriptor as Descriptor?
            if (descriptor == null) {
                val values = serializer.values as Array<Enum<*>>
                val count = values.size
                val name = second as String
                val created = EnumDescriptor(name, count)
                descriptor = created
                for (value in values) {
                    created.addElement(value.name, false)
                }
            }
            descriptor
        }
        12 -> {
            val descriptorKind = ChoiceKind.instance
            val params = arrayOf<Descriptor>()
            val serializer = second as EnumSerializer
            val builder = EnumElementsBuilder(serializer, 1)
            // Works like kind 8, but with choice kind and an enum serializer passed to the
            // elements builder.
            SerialDescriptors.buildDescriptor(first as String, descriptorKind, params, builder)
        }
        13 -> {
            // Stores the editor state's current snapshot in the holder given as first.
            val snapshot = (second as EditorNode).state.snapshot()
            (first as w_2).z = snapshot
            Unit
        }
        14 -> {
            // The session is finished only while the owner is not finished yet; otherwise this
            // branch does nothing.
            if (!(first as SessionOwner).finished) {
                Cleanup.finish(second as EditSession)
            }
            Unit
        }
        15 -> {
            val snapshot = (first as TransformedState).source.snapshot()
            val changes = OffsetChanges()
            // Entries are stored as triples of start, length and new length, so 30 ints leave room
            // for 10 changes before the array has to grow.
            changes.entries = IntArray(30)
            val builder = StringBuilder()
            var changed = false
            var index = 0
            while (index < snapshot.length) {
                val codePoint = Character.codePointAt(snapshot, index)
                second as LineFilter
                // line breaks become a space, carriage returns a zero-width no-break space
                val mapped = when (codePoint) {
                    10 -> 32
                    13 -> 65279
                    else -> codePoint
                }
                val charCount = Character.charCount(codePoint)
                // Any mapped code point sets changed, even when no triple is added. Example: in
                // "a\nb" the break at index 1 gives start 1, end 2, length 1 and new length 1. The
                // condition is false, so no entry is recorded, yet the text counts as changed.
                if (mapped != codePoint) {
                    val newLength = Character.charCount(mapped)
                    val start = builder.length
                    val end = builder.length + charCount
                    if (newLength < 0) {
                        val message = Messages.withValue(newLength, "Expected newLen to be \u2265 0, was ").toString()
                        throw IllegalArgumentException(message)
                    }
                    val rangeStart = min(start, end)
                    val rangeLength = max(rangeStart, end) - rangeStart
                    if (rangeLength >= 2 || rangeLength != newLength) {
                        val newCount = changes.count + 1
                        val entries = changes.entries
                        // Growth counts in triples. The 11th change with 30 ints gives a capacity
                        // of max(22, 20) = 22 triples, or 66 ints.
                        if (newCount > entries.size / 3) {
                            val capacity = max(newCount * 2, entries.size / 3 * 2)
                            changes.entries = changes.entries.copyOf(capacity * 3)
                        }
                        val current = changes.entries
                        val slot = changes.count * 3
                        current[slot] = rangeStart
                        current[slot + 1] = rangeLength
                        current[slot + 2] = newLength
                        changes.count = newCount
                    }
                    changed = true
                }
                builder.appendCodePoint(mapped)
                index += charCount
            }
            // When nothing changed, the original snapshot is kept, and the identity check below
            // then yields null, meaning no transformed text.
            var sequence: CharSequence = builder.toString()
            if (!changed) {
                sequence = snapshot
            }
            val transformed: TransformedText?
            if (sequence === snapshot) {
                transformed = null
            } else {
                val selection = snapshot.selection
                // Selection ends are mapped through the recorded changes, and a collapsed
                // selection maps once and reuses the result. map returns a span, so low takes the
                // smallest start and high the largest end, and a reversed selection stays
                // reversed.
                val startMapped = changes.map((selection shr 32).toInt(), true)
                val endMapped = if (TextSpan.isCollapsed(selection)) {
                    startMapped
                } else {
                    changes.map((selection and 0xffffffffL).toInt(), true)
                }
                val low = min(TextSpan.lowOf(startMapped), TextSpan.lowOf(endMapped))
                val high = max(TextSpan.highOf(startMapped), TextSpan.highOf(endMapped))
                val newSelection = if (TextSpan.isReversed(selection)) Packs.rangeOf(high, low) else Packs.rangeOf(low, high)
                val composition = snapshot.composition
                val newComposition: TextSpan?
                if (composition != null) {
                    val packed = composition.packed
                    val compositionStart = changes.map((packed shr 32).toInt(), true)
                    val compositionEnd = if (TextSpan.isCollapsed(packed)) {
                        compositionStart
                    } else {
                        changes.map((0xffffffffL and packed).toInt(), true)
                    }
                    val compositionLow = min(TextSpan.lowOf(compositionStart), TextSpan.lowOf(compositionEnd))
                    val compositionHigh = max(TextSpan.highOf(compositionStart), TextSpan.highOf(compositionEnd))
                    val range = if (TextSpan.isReversed(packed)) {
                        Packs.rangeOf(compositionHigh, compositionLow)
                    } else {
                        Packs.rangeOf(compositionLow, compositionHigh)
                    }
                    newComposition = TextSpan(range)
                } else {
                    newComposition = null
                }
                val newSnapshot = TextValues.textOf(sequence, newSelection, newComposition)
                // The result pairs the new text value with the recorded offset changes.
                transformed = TransformedText(newSnapshot, changes)
            }
            transformed
        }
        16 -> {
            val map = LinkedHashMap<String, Int>()
            val d = second as JsonHost
            val ignoreCase = d.settings.ignoreCase
            val gen = first as Descriptor
            // Lowercasing applies only when the host ignores case and the descriptor has
            // NamedKind. Aliases and element names are then lowercased with Locale.ROOT, which
            // keeps results independent of the default locale.
            val lowercase = ignoreCase && gen.kind() == NamedKind.instance
            val meta = NameMaps.strategyFor(gen, d)
            val size = gen.elementCount()
            for (idx in 0 until size) {
                val annos = gen.elementAnnotations(idx) as Iterable<*>
                val names = annos.filterIsInstance<AlternativeNames>()
                // Every alternative name of an element is registered under the element's index
                // before its own label.
                val alternative = CollectionUtils.pickOrNull(names) as AlternativeNames?
                if (alternative != null) {
                    val aliases = alternative.names
                    if (aliases != null) {
                        for (text in aliases) {
                            var name = text
                            if (lowercase) {
                                name = name.lowercase(Locale.ROOT)
                            }
                            NameMaps.putName(map, gen, name, idx)
                        }
                    }
                }
                // The element's own label is its lowercased name, or else the naming strategy's
                // transform. With neither, only the element's aliases are registered.
                val label = if (lowercase) {
                    gen.elementName(idx).lowercase(Locale.ROOT)
                } else if (meta != null) {
                    meta.transform(gen, gen.elementName(idx))
                } else {
                    null
                }
                if (label != null) {
                    NameMaps.putName(map, gen, label, idx)
                }
            }
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
        17 -> {
            val gen = first as Descriptor
            val n = gen.elementCount()
            val arr = arrayOfNulls<String>(n)
            var idx = 0
            while (idx < n) {
                val raw = gen.elementName(idx)
                // Index i of the array holds the strategy-transformed name of element i.
                arr[idx] = (second as NamingStrategy).transform(gen, raw)
                idx++
            }
            arr
        }
        18 -> {
            val consumer = first as DragState
            val scope = consumer.scope as DragScope
            val anchors = consumer.anchors()
            val value = second
            val proxied = anchors.positionOf(value)
            // When positionOf gives NaN, only the current value changes, and offset, velocity and
            // target stay as they were.
            if (!proxied.isNaN()) {
                val anim = scope.state
                (anim.offset as FloatValueSource).update(proxied)
                (anim.lastVelocity as FloatValueSource).update(0.0f)
                consumer.updateTarget(null)
            }
            consumer.updateCurrent(value)
            Unit
        }
        19 -> {
            (first as BottomPanelState).density = second as ScreenDensity
            Unit
        }
        20 -> {
            val panel = first as BottomPanelState
            // The task is launched only when the behaviour's confirmChange accepts
            // PartiallyExpanded; the branch returns true either way.
            if ((panel.behavior.confirmChange as (Any?) -> Any?).invoke(PanelValue.PartiallyExpanded) as Boolean) {
                val block = PartialExpandTask(panel, null)
                CoroutineLauncher.launch(second as Scope, null, null, block, 3)
            }
            true
        }
        21 -> {
            val set = first as IdentityItems
            val array = set.items
            val count = set.size
            // Only the first size slots of the items array are read, and each is recorded in
            // order.
            for (i in 0 until count) {
                val id = array[i] as Any
                (second as ValueRecorder).record(id)
            }
            Unit
        }
        22 -> {
            val tracker = (first as TrackerController).tracker
            val listener = second as TrackerListener
            // Removal and the empty check both run under the tracker lock. The tracker stops only
            // when the listener removed here was the last one; removing an absent listener leaves
            // it running.
            synchronized(tracker.lock) {
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stop()
                }
            }
            Unit
        }
        23 -> {
            val state = first as MutableValue<Boolean>
            // Flips the flag and marks the overlay as having a pending update.
            state.value = !state.value
            (second as OverlayState).pendingUpdate = true
            Unit
        }
        24 -> {
            val ref = w_2(0)
            val caller = first as PlatformImageDecoder
            var input = caller.input
            // When header checking is on and the source starts with either known signature, the
            // input is rewrapped through a buffered source with a context provider from the
            // decoder options.
            if (caller.checkHeader) {
                val reader = input.source()
                if (reader.matchesAt(0L, ImageHeaders.secondSignature) ||
                    reader.matchesAt(0L, ImageHeaders.firstSignature)
                ) {
                    val buffered = ByteStreams.buffered(WrappedSource(input.source()))
                    val context = caller.options.context
                    val provider = ContextProvider(context, 0)
                    input = BufferedImageInput(buffered, provider, null)
                }
            }
            try {
                val source = PlatformImageDecoder.toDecoderSource(caller, input)
                val flag = second as kotlin.jvm.internal.s
                ImageDecoder.decodeDrawable(source, DecodeListener(ref, caller, flag))
            } finally {
                val decoder = ref.z as ImageDecoder?
                if (decoder != null) {
                    decoder.close()
                }
                input.close()
            }
        }
        25 -> {
            (first as DrawCallbackNode).block.invoke(second as DrawTarget)
            Unit
        }
        26 -> {
            // Stores the focus node's fetched properties in the holder given as first.
            val properties = (second as FocusNode).fetchProperties()
            (first as w_2).z = properties
            Unit
        }
        27 -> {
            val context = RootScope.instance
            val service = second as Service
            val task = ServiceTask(service, null)
            // Starts the service task in the root scope with the config from first and returns the
            // result of what start gives back.
            Dimens.start(context, first as Config, false, task).result
        }
        else -> {
            // Reached by kind 28 from the secondary constructor and by any other kind without its
            // own branch.
            val previousKey = second as Entry
            (first as EntryTracker).track(previousKey)
            Unit
        }
    }
}
