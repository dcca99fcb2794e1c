/*
 * Standalone helpers with unrelated jobs. One turns a listenable future into a suspending call.
 * One picks the first converter that can deserialize a response body, then falls back to the body
 * or NullBody. Two make polymorphic serializer lookups throw instead of returning null. One builds
 * a Graph API staging upload from a file or content URI. One runs a text input session. The last
 * grows a lazy layout's composed range until a block finds what it wants. The functions share no
 * state, and only searchBeyondBounds needs a set order of steps: add an interval, remeasure, run
 * the block, then remove the interval and remeasure.
 */
package app.navigation.documents

// Library copies R8 merged into SurveyScreensKt.kt (Guava futures, ktor's converters, kotlinx-serialization's
// polymorphic lookup, Facebook's staging upload, Compose's text input and beyond-bounds focus search),
// moved unchanged; out of the build (see the README).


import analytics.TrackScreen
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import bodies.NullBody
import callbacks.RequestCallback
import com.fenlerex.ChatNavigationAdapter
import com.facebook.FacebookException
import common.SurveyScaffold
import common.getDoneResult
import converters.BodyConverter
import design.ColorRole
import design.TopBarConfig
import dimens.scaledDp
import dimens.scaledSp
import encoding.StructureDecoder
import encoding.ValueEncoder
import futures.ListenableTask
import futures.SameThreadExecutor
import graph.GraphApiRequest
import graph.ParcelableResource
import graph.RequestMethod
import graph.UserAccessToken
import header.SurveyHeaderConfig
import ime.ImeOptions
import io.ktor.serialization.ContentConvertException
import io.ktor.utils.io.s
import java.io.File
import java.io.FileNotFoundException
import java.nio.charset.Charset
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.ContinuationListener
import locals.LocalSystemBarsController
import modifiers.elevatedShadow
import platform.PlatformInputHost
import polymorphic.PolymorphicSerializerBase
import polymorphic.throwUnregisteredSubtype
import roadmap.RoadMapItem
import roadmap.RoadMapItemSheet
import roadmap.RoadMapPage
import roadmap.RoadMapSectionHeader
import roadmap.RoadMapUiState
import roadmap.RoadMapViewModel
import sheet.AppBottomSheet
import strategy.SerialStrategy
import survey.GenderOptions
import survey.GenderSurveyState
import survey.SurveyResponsesRoute
import systemui.SystemBarsController
import text.AppText
import textinput.EditingState
import textinput.InputLayoutState
import textinput.runInputSession
import theme.AppTheme
import topbar.AppTopBar
import types.TypeDescriptor
import widgets.InputMethodManagerWrapper
import widgets.RoadMapItemCard

/**
 * Suspends until the future completes and returns its value. A future that is already done is read
 * at once, without registering a listener.
 */
suspend fun <T> awaitFuture(future: ListenableTask<T>): T {
    // Only the already-done read sits inside this try, so the catch never sees failures that
    // arrive after the coroutine suspends below. An ExecutionException without a cause turns into
    // a NullPointerException at the !! in the catch.
    try {
        if (future.isDone) {
            return getDoneResult(future)
        }
    } catch (e: ExecutionException) {
        // Unwraps the execution failure so callers see the original exception rather than the
        // wrapper.
        throw e.cause!!
    }
    // When the future is not yet done, ContinuationListener is given both the future and the
    // continuation, so resuming the coroutine is left to it.
    return suspendCancellableCoroutine { continuation ->
        future.addListener(ContinuationListener(future, continuation), SameThreadExecutor.INSTANCE)
        // Cancelling the coroutine cancels the future as well, without interrupting a running
        // task.
        continuation.invokeOnCancellation { future.cancel(false) }
    }
}

/**
 * Returns a converted value, the body itself, or NullBody, and throws ContentConvertException in
 * the one remaining case. For example, with converters [A, B], A returns null and r() on the body
 * is false, so B runs. If B returns a value, that value is returned. If B also returns null and
 * r() is still false, the body object itself comes back. If r() is true and the target type is
 * nullable, NullBody is returned.
 */
suspend fun deserializeWithConverters(
    converters: ArrayList<BodyConverter>,
    body: s,
    typeInfo: TypeDescriptor,
    charset: Charset,
): Any {
    // Converters are tried in order and the first non-null result wins. The search also ends early
    // on the condition checked on the body, so later converters are not run.
    val result = converters.asFlow()
        .map { converter -> converter.deserialize(charset, typeInfo, body) }
        .firstOrNull { it != null || (body as io.ktor.utils.io.o_2).r() }
    // result is null either when every converter returned null or when the search stopped on the
    // body check with a null value. Both cases fall through to the body handling below.
    if (result != null) {
        return result
    }
    val channel = body as io.ktor.utils.io.o_2
    // When no converter produced a result, the body itself is returned unless the check on it
    // holds.
    if (!channel.r()) {
        return channel
    }
    // A TypeDescriptor with no kotlinType is treated like a non-nullable type and ends in the
    // exception.
    val kotlinType = typeInfo.kotlinType
    // Only a target type declared nullable may accept NullBody; otherwise the lack of a converter
    // is an error.
    if (kotlinType == null || !kotlinType.isMarkedNullable) {
        throw ContentConvertException("No suitable converter found for $typeInfo", null)
    }
    return NullBody
}

/**
 * Throws instead of returning null when no deserializer matches className.
 */
fun requireDeserializer(
    serializer: PolymorphicSerializerBase,
    decoder: StructureDecoder,
    className: String?,
): SerialStrategy {
    // A null className goes to both the lookup and the error message. throwUnregisteredSubtype
    // must not return normally, because the elvis branch has to yield a SerialStrategy.
    return serializer.findDeserializer(decoder, className)
        ?: throwUnregisteredSubtype(className, serializer.baseClass)
}

/**
 * Throws for a value whose class has no registered serializer. The class's simple name is used in
 * the message, with toString of the class when there is none.
 */
fun requireSerializer(serializer: PolymorphicSerializerBase, encoder: ValueEncoder, value: Any): SerialStrategy {
    val strategy = serializer.findSerializer(encoder, value)
    if (strategy == null) {
        val valueClass = value::class
        // The return below compiles only because this call never returns normally, which leaves
        // strategy non-null past the if.
        throwUnregisteredSubtype(valueClass.simpleName ?: valueClass.toString(), serializer.baseClass)
    }
    return strategy
}

/**
 * Builds a POST to me/staging_resources whose single "file" parameter is either an opened file
 * descriptor or the content URI itself. For example, a file URI with a path opens that path. A
 * content URI in upper case still takes the content branch. An http URI throws FacebookException.
 */
@Throws(FileNotFoundException::class)
fun newStagingResourceUploadRequest(
    accessToken: UserAccessToken?,
    imageUri: Uri,
    callback: RequestCallback?,
): GraphApiRequest {
    // Both file and content schemes are matched without regard to case.
    val imagePath = imageUri.path
    val isFileUri = "file".equals(imageUri.scheme, ignoreCase = true)
    val method = RequestMethod.POST
    // A file URI is opened read-only as a descriptor. This throws FileNotFoundException when the
    // path cannot be opened.
    if (isFileUri && imagePath != null) {
        // The descriptor opened here is handed to the resource and is not closed in this function.
        val descriptor = ParcelFileDescriptor.open(File(imagePath), ParcelFileDescriptor.MODE_READ_ONLY)
        val resource = ParcelableResource(descriptor)
        // Each bundle holds one entry, the resource under the key "file".
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)
        return GraphApiRequest(accessToken, "me/staging_resources", parameters, method, callback)
    }
    // Any scheme other than file or content is rejected, and so is a file URI with no path.
    if (!"content".equals(imageUri.scheme, ignoreCase = true)) {
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
    // A content URI is wrapped as is, without being opened, so an unreadable content URI does not
    // fail at this point.
    val resource = ParcelableResource(imageUri)
    val parameters = Bundle(1)
    parameters.putParcelable("file", resource)
    return GraphApiRequest(accessToken, "me/staging_resources", parameters, method, callback)
}

/**
 * Each call builds its own InputMethodManagerWrapper over host.view, and that wrapper is used for
 * the whole session.
 */
suspend fun runTextInputSession(
    host: PlatformInputHost,
    state: EditingState,
    imeOptions: ImeOptions,
    layoutState: InputLayoutState,
): Nothing {
    // The input session runs inside coroutineScope, so it finishes only when every child job it
    // starts has finished. The function returns Nothing and so only ends by throwing or by
    // cancellation.
    val inputMethodManager = InputMethodManagerWrapper(host.view)
    coroutineScope {
        runInputSession(host, state, inputMethodManager, imeOptions, layoutState)
    }
}

/**
 * Runs block against a lazy layout that has been asked to compose items past its visible edge,
 * growing the extra range one item at a time. Returns null without calling block when no
 * beyond-bounds layout is provided, or when the nearest focus-target ancestor shares that same
 * layout.
 */
fun <T> searchBeyondBounds(
    focusTarget: FocusTargetNode,
    direction: Int,
    block: (BeyondBoundsLayout.BeyondBoundsScope) -> T?,
): T? {
    // The ancestor walk starts at the target's parent node, so the target is never taken as its
    // own ancestor.
    val self = focusTarget.node
    // Walking the ancestors needs the node chain, which exists only while the node is attached, so
    // an unattached target fails here.
    check(self.isAttached) { "visitAncestors called on an unattached node" }
    // Find the nearest focus target among the ancestors (0x400 is the focus target node kind)
    var node: Modifier.Node? = self.parent
    // layoutNode tracks whose modifier chain node is walking. When node runs past the head of that
    // chain, the search can move to the parent layout node.
    var layoutNode: LayoutNode? = focusTarget.requireLayoutNode()
    var ancestor: Modifier.Node? = null
    // The label lets a match found deep inside the delegate search leave every nested loop at
    // once.
    search@ while (layoutNode != null) {
        // The layout node's aggregate kind set covers its whole chain, so layout nodes with no
        // focus-target kind anywhere are skipped without visiting each node.
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
            while (node != null) {
                // A node's kindSet includes its delegates' kinds, so a match here may mean the
                // focus target is a delegate rather than the node itself.
                if ((node.kindSet and 0x400) != 0) {
                    var candidate: Modifier.Node? = node
                    var stack: MutableVector<Modifier.Node>? = null
                    // Depth-first search through delegating nodes. A single matching delegate is
                    // followed directly, without the stack; several are pushed so that each is
                    // visited.
                    while (candidate != null) {
                        // The walk moves outward from the target, so the first FocusTargetNode
                        // reached is the nearest one.
                        if (candidate is FocusTargetNode) {
                            ancestor = candidate
                            break@search
                        }
                        if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                            var count = 0
                            var delegate = candidate.delegate
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        // The stack is created lazily, so a chain with one
                                        // matching delegate per level never allocates one.
                                        val vector = stack
                                            ?: MutableVector(arrayOfNulls<Modifier.Node>(16), 0).also { stack = it }
                                        // Once a second match appears, the first one held in
                                        // candidate goes onto the stack with it, and candidate is
                                        // cleared so the pop below picks the next node.
                                        if (candidate != null) {
                                            vector.add(candidate)
                                            candidate = null
                                        }
                                        vector.add(delegate)
                                    }
                                }
                                // Direct delegates are linked through child, so this visits each
                                // delegate of candidate in order.
                                delegate = delegate.child
                            }
                            // With exactly one matching delegate, candidate already points at it
                            // and the loop goes on without popping.
                            if (count == 1) {
                                continue
                            }
                        }
                        // When the stack was never created, pop on null yields null, which ends
                        // the search within this node.
                        candidate = stack.pop()
                    }
                }
                node = node.parent
            }
        }
        // Finding no focus target in this layout node moves the search to the parent layout node
        // and restarts at its tail.
        layoutNode = layoutNode.parent
        node = layoutNode?.nodes?.tail
    }
    // A focus-target ancestor that reads the same beyond-bounds layout would run the search over
    // that same list, so this node returns null and leaves the work to it.
    if (ancestor != null) {
        // ancestor is only ever assigned a FocusTargetNode, so this cast always holds.
        val ancestorLayout = with(ancestor as FocusTargetNode) {
            ModifierLocalBeyondBoundsLayout.current
        } as LazyLayoutBeyondBoundsModifierLocal?
        val ownLayout = with(focusTarget) {
            ModifierLocalBeyondBoundsLayout.current
        } as LazyLayoutBeyondBoundsModifierLocal?
        if (ancestorLayout == ownLayout) {
            return null
        }
    }
    val beyondBounds = with(focusTarget) {
        ModifierLocalBeyondBoundsLayout.current
    } as LazyLayoutBeyondBoundsModifierLocal? ?: return null
    // Maps the focus direction to the value the beyond-bounds layout uses. Four values pass
    // through unchanged, 1 and 2 are swapped, and any other value throws.
    val layoutDirection = when (direction) {
        5 -> 5
        6 -> 6
        3 -> 3
        4 -> 4
        1 -> 2
        2 -> 1
        else -> error("Unsupported direction for beyond bounds layout")
    }
    // The state supplies the item count, whether anything is visible, the first and last placed
    // indexes, and the remeasure trigger used below.
    val state = beyondBounds.state
    var result: T? = null
    // An empty list, or one with nothing visible, has no index to grow from, so block runs once
    // with the empty scope.
    if (state.itemCount > 0 && state.hasVisibleItems) {
        // Growth starts at the last placed item when moving forward and at the first placed item
        // when moving back. For example, visible items 3..7 moving forward give intervals 7..7,
        // then 7..8, 7..9, and so on.
        val startIndex = if (beyondBounds.isForward(layoutDirection)) {
            state.lastPlacedIndex
        } else {
            state.firstPlacedIndex
        }
        val intervals = beyondBounds.beyondBoundsInfo.beyondBoundsItems
        var interval = LazyLayoutBeyondBoundsInfo.Interval(startIndex, startIndex)
        // Registering the interval makes the lazy layout keep composing those items on the next
        // remeasure.
        intervals.add(interval)
        // Grow the interval one item at a time until the block produces a result
        while (result == null && beyondBounds.hasMoreContent(interval, layoutDirection)) {
            var start = interval.start
            var end = interval.end
            // Moving back, visible items 3..7 give intervals 3..3, then 2..3, then 1..3.
            if (beyondBounds.isForward(layoutDirection)) {
                end++
            } else {
                start--
            }
            val next = LazyLayoutBeyondBoundsInfo.Interval(start, end)
            // The new interval is added before the old one is removed, so the range being kept
            // never drops to nothing between remeasures.
            intervals.add(next)
            intervals.remove(interval)
            interval = next
            // Remeasure so the newly added item is composed and placed before block looks for it.
            state.remeasure()
            // The scope's hasMoreContent reads the captured interval variable at call time, so it
            // reports on the interval current when block asks.
            result = block(object : BeyondBoundsLayout.BeyondBoundsScope {
                override val hasMoreContent: Boolean
                    get() = beyondBounds.hasMoreContent(interval, layoutDirection)
            })
        }
        // Dropping the interval and remeasuring again releases the extra items once the search has
        // finished, whether or not block found anything.
        intervals.remove(interval)
        state.remeasure()
    } else {
        result = block(LazyLayoutBeyondBoundsModifierLocal.emptyBeyondBoundsScope)
    }
    // Null means block returned null on every step, or the range could not grow at all.
    return result
}
