/*
 * Implements one function object whose behaviour is picked by caseIndex. The receiver holds the
 * captured value and arg holds the call's argument, and each branch casts both to the types it
 * expects, so a mismatched receiver or arg throws ClassCastException. Twelve branches clear a job
 * or scope field on a view model, which fits their use as completion handlers through the
 * invokeOnCompletion extension at the end of this file. The other branches set up drawing, layout,
 * navigation, JSON or lazy-list content. Most branches return Unit; cases 7, 9, 12, 22 and the
 * else branch build or return a value.
 */
package app.profile

import app.account3.EmailViewModel
import app.account3.PhoneViewModel
import analytics3.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics3.AnalyticsHelper
import android.content.Context
import android.graphics.Picture
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.IntSize
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.account2.items.CategoryItem
import app.checklist.ui.IndexedItemLambda
import app.checklist.ui.PlanListLambda
import checkout.CheckoutViewModel
import checkout.PurchaseViewModel
import com.dornetia.sdk.paywall.presentation.PaywallInfo
import app.flags2.LaunchDarklyFlagSource as RemoteConfigHelperSource
import app.conversion.ConversionViewModel
import app.documents2.DocumentListViewModel
import app.documents2.DocumentViewModel
import app.documents2.InsightsViewModel
import app.documents.LazyItemsContentLambda
import app.ui.effect.PictureDrawer
import effects.DisposableResult
import evaluation.BottomSpacerItem as EvaluationSectionBottomSpacer
import evaluation.EvaluationSectionScreenUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonBuilder
import app.paywall.DornetiaBridge
import app.paywall2.ProductViewModel
import survey2.bottomInset
import app.survey3.ConfigLambda
import Z.asLambda

/**
 * Callback shared by several screens; [caseIndex] selects which one runs against [receiver].
 */
class DispatchingLambda(
    val receiver: Any,
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * The casts to generic types such as Animatable<Float, AnimationVector1D>, (Uri) -> Unit and
     * ImmutableList<CategoryItem> check only the erased raw type, which is why the unchecked
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val receiverRef = receiver
        return when (caseIndex) {
            0 -> {
                val viewModel = receiverRef as ProfileViewModel2
                // Drops the view model's reference to its job, so it no longer holds a job that
                // has already run.
                viewModel.job = null
                Unit
            }
            1 -> {
                val viewModel = receiverRef as DisclaimerViewModel
                viewModel.job = null
                Unit
            }
            2 -> {
                val viewModel = receiverRef as NotificationsViewModel
                viewModel.job = null
                Unit
            }
            3 -> {
                val viewModel = receiverRef as NavigationState
                viewModel.job = null
                Unit
            }
            4 -> {
                val info = arg as PaywallInfo
                val bridge = receiverRef as DornetiaBridge
                // Logs a fixed Paywall event each time this callback fires; the cast on the line
                // above still throws if arg is not a PaywallInfo.
                bridge.analyticsHelper.track(AnalyticsEvent("Paywall", 5, 0))
                Unit
            }
            5 -> {
                val drawScope = arg as DrawScope
                val image = receiverRef as ImageBitmap
                // Stretches the bitmap to the scope's size, truncated to whole pixels, so a 100.7
                // by 50.2 area draws at 100 by 50.
                drawScope.drawImage(
                    image = image,
                    dstSize = IntSize(drawScope.size.width.toInt(), drawScope.size.height.toInt())
                )
                Unit
            }
            6 -> {
                val builder = arg as JsonBuilder
                val helper = receiverRef as RemoteConfigHelperSource
                // Unknown keys are skipped when decoding, defaults are written when encoding, and
                // polymorphic types are told apart by a "type" field using the serializers module
                // taken from the helper.
                builder.ignoreUnknownKeys = true
                builder.serializersModule = helper.module
                builder.classDiscriminator = "type"
                builder.encodeDefaults = true
                builder.prettyPrint = true
                Unit
            }
            7 -> {
                val effect = arg as DisposableEffectScope
                val event = AnalyticsEvents.Conversion_ExpiredPaywallView
                (receiverRef as AnalyticsHelper).track(event)
                DisposableResult(1)
            }
            8 -> {
                val drawScope = arg as DrawScope
                val backgroundImage = receiverRef as Painter
                with(backgroundImage) {
                    // Paints the painter over the whole draw area at full opacity with no colour
                    // filter.
                    drawScope.draw(drawScope.size, 1.0f, null)
                }
                Unit
            }
            9 -> {
                val cacheScope = arg as CacheDrawScope
                val picture = receiverRef as Picture
                val width = cacheScope.size.width.toInt()
                val height = cacheScope.size.height.toInt()
                // The picture is drawn through PictureDrawer at the cached size, truncated to
                // whole pixels, and this branch returns the result of onDrawWithContent.
                cacheScope.onDrawWithContent(PictureDrawer(picture, width, height))
            }
            10 -> {
                val coordinates = arg as LayoutCoordinates
                val delegate = receiverRef as MutableFloatState
                // The state is overwritten only while it still equals bottomInset, so the first
                // layout pass records the bottom edge in root coordinates and later passes leave
                // that value alone.
                if (delegate.floatValue == bottomInset) {
                    delegate.floatValue = coordinates.boundsInRoot().bottom
                }
                Unit
            }
            11 -> {
                val layer = arg as GraphicsLayerScope
                val scale = receiverRef as Animatable<Float, AnimationVector1D>
                layer.apply {
                    // Applies the same animated value to both axes, so the layer scales evenly
                    // about its pivot.
                    scaleX = scale.value.toFloat()
                    scaleY = scale.value.toFloat()
                }
                Unit
            }
            12 -> {
                val context = arg as Context
                val view = receiverRef as PlayerView
                // Returns the captured PlayerView itself instead of building a view from the given
                // context.
                view
            }
            13 -> {
                val viewModel = receiverRef as ConversionViewModel
                viewModel.scope = null
                Unit
            }
            14 -> {
                val viewModel = receiverRef as CheckoutViewModel
                viewModel.job = null
                Unit
            }
            15 -> {
                val viewModel = receiverRef as PurchaseViewModel
                viewModel.job = null
                Unit
            }
            16 -> {
                val viewModel = receiverRef as ProductViewModel
                viewModel.purchaseJob = null
                Unit
            }
            17 -> {
                val uri = arg as Uri?
                val onImagePicked = receiverRef as (Uri) -> Unit
                // A null Uri is skipped, so the callback only ever receives a real Uri.
                if (uri != null) {
                    onImagePicked(uri)
                }
                Unit
            }
            18 -> {
                val navOptions = arg as NavOptionsBuilder
                val popUpGraph = receiverRef as NavController
                // Pops the back stack up to and including the graph's start destination, so that
                // destination does not stay on the stack under the new one.
                navOptions.popUpTo(popUpGraph.graph.startDestinationId) {
                    inclusive = true
                }
                Unit
            }
            19 -> {
                val viewModel = receiverRef as DocumentViewModel
                // The deletion result is published before syncJob is cleared.
                viewModel.state.update {
                    it.copy(loadingDeleteDocument = false, documentDeleted = Unit)
                }
                viewModel.syncJob = null
                Unit
            }
            20 -> {
                val viewModel = receiverRef as DocumentListViewModel
                viewModel.loadJob = null
                Unit
            }
            21 -> {
                val viewModel = receiverRef as InsightsViewModel
                viewModel.job = null
                // Here the job is cleared before the state update, the reverse of case 19.
                viewModel.stateFlow.update {
                    it.copy(loadingUpdateHealthProfile = false, healthProfileUpdated = Unit)
                }
                Unit
            }
            22 -> {
                val index = arg as Int
                val items = receiverRef as ImmutableList<CategoryItem>
                // Uses the item's id as the key, so an index outside 0 until size throws
                // IndexOutOfBoundsException.
                items[index].id
            }
            23 -> {
                val viewModel = receiverRef as EmailViewModel
                viewModel.pendingJob = null
                Unit
            }
            24 -> {
                val viewModel = receiverRef as PhoneViewModel
                viewModel.pendingJob = null
                Unit
            }
            else -> {
                // Reached for any caseIndex outside 0..24, including negative values; it adds one
                // list entry per section item and then a spacer.
                val scope = arg as LazyListScope
                val uiState = receiverRef as EvaluationSectionScreenUiState
                val configLambda = ConfigLambda(17)
                val items = uiState.sectionItems
                val size = items.size
                // The key lambda wraps the config lambda together with the items; content type and
                // item content are built from the same list, so all three see the same size.
                val keyLambda = IndexedItemLambda(configLambda, items, 11)
                val contentTypeLambda = PlanListLambda(items, 18)
                val itemLambda = LazyItemsContentLambda(2, items, uiState)
                scope.items(
                    count = size,
                    key = keyLambda as (Int) -> Any,
                    contentType = contentTypeLambda,
                    itemContent = composableLambdaInstance(-632812321, true, itemLambda)
                        .asLambda<@Composable LazyItemScope.(Int) -> Unit>()
                )
                // Added after the section items, so the spacer is always the last entry, even when
                // there are no section items.
                scope.item { EvaluationSectionBottomSpacer(this) }
                Unit
            }
        }
    }
}

/** The hubs hand a DispatchingLambda to `Job.invokeOnCompletion` as its handler. */
fun kotlinx.coroutines.Job.invokeOnCompletion(handler: DispatchingLambda) = invokeOnCompletion { handler(it) }
