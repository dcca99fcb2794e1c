/*
 * An abstract kotlinx.serialization encoder base sends every primitive write to encodeValue, which
 * throws unless a subclass overrides it. Each element write first calls the encodeElement hook and
 * then the matching primitive write. beginStructure, beginCollection and encodeInline return this
 * same instance, so a whole object tree goes through one encoder. The companion object holds
 * Compose UI for a document viewer (a dialog wrapper, a confirm dialog, and a screen that shows a
 * PDF or a zoomable image with an options sheet and a delete prompt) and some small helpers. The
 * three reflection fields are shared mutable state that stays null until initScaleAndRotateBuilder
 * fills it.
 */
package app.document

import analytics.TrackScreen
import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import blur.backgroundBlur
import com.fenlerex.AppNavigator
import app.survey3.ConfirmDialogContent
import components.DialogSurface
import app.survey3.ToolbarColors
import app.survey3.ToolbarUiState
import dimens.BlurDefaults
import app.documents.DocumentViewScreenUiState
import documentview.LoadingContent
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.concurrent.ScheduledFuture
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import locals.LocalScreenController
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import pdf.PdfViewer
import recommendations.RecommendationsRoute
import screen.ScreenController
import sheets.DocumentOptionsSheetContent
import sizing.responsiveDp
import theme.AppTheme
import toolbar.AppToolbar

/**
 * Base encoder that rejects every value it is not taught to write, together with
 * shared composables and helper functions.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSerializationApi::class)
abstract class ListHelpers : Encoder, CompositeEncoder {
    companion object {
        // Cache for reflection
        @JvmField
        var scaleAndRotateBuilderConstructor: Constructor<*>? = null

        /**
         * Resolved by initScaleAndRotateBuilder to the setRotationDegrees(float) method of the
         * media3 builder class; it stays null until then.
         */
        @JvmField
        var setRotationDegreesMethod: Method? = null

        /**
         * Resolved by initScaleAndRotateBuilder to the builder's no-argument build method; it
         * stays null until then.
         */
        @JvmField
        var buildMethod: Method? = null

        @Composable
        @JvmStatic
        fun confirmDialog(
            title: String,
            message: String,
            dismissText: String,
            confirmText: String,
            onDismissRequest: () -> Unit,
            onNegativeButtonClick: () -> Unit,
            onPositiveButtonClick: () -> Unit,
            modifier: Modifier = Modifier,
            negativeButtonColor: Color = AppTheme.colors().textSecondary.copy(alpha = 0.6f),
            positiveButtonColor: Color = AppTheme.colors().primary,
            isNegativeLoading: Boolean = false,
            isPositiveLoading: Boolean = false,
            buttonsEnabled: Boolean = true,
            highlightPositive: Boolean = false,
            positiveTextColor: Color = AppTheme.colors().onPrimary,
            properties: DialogProperties = DialogProperties()
        ) {
            // ConfirmDialogContent takes its arguments by position, so their order here must match
            // its parameter list; swapping two Color or Boolean arguments would still compile.
            basicDialog(onDismissRequest, modifier, properties) {
                ConfirmDialogContent(
                    title,
                    message,
                    dismissText,
                    onNegativeButtonClick,
                    buttonsEnabled,
                    negativeButtonColor,
                    isNegativeLoading,
                    positiveButtonColor,
                    positiveTextColor,
                    confirmText,
                    onPositiveButtonClick,
                    highlightPositive,
                    isPositiveLoading
                )
            }
        }

        @Composable
        @JvmStatic
        fun basicDialog(
            onDismissRequest: () -> Unit,
            modifier: Modifier = Modifier,
            properties: DialogProperties = DialogProperties(),
            content: @Composable () -> Unit
        ) {
            // Back-press and outside-tap dismissals reach onDismissRequest only as far as
            // properties allows.
            BasicAlertDialog(
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                properties = properties
            ) {
                // DialogSurface supplies the dialog's background surface, and the caller's content
                // is drawn inside it.
                DialogSurface(content)
            }
        }

        @Composable
        @JvmStatic
        fun documentScreen(
            uiState: DocumentViewScreenUiState,
            onLaunched: () -> Unit,
            onBackClick: () -> Unit,
            onDeleteDocument: () -> Unit,
            onDocumentDeleted: () -> Unit,
            modifier: Modifier = Modifier,
            context: Context = LocalContext.current,
            coroutineScope: CoroutineScope = rememberCoroutineScope(),
            screenController: ScreenController = LocalScreenController.current
        ) {
            // Screen tracking always uses the fixed name "Document View".
            TrackScreen("Document View")
            // Keyed on Unit, this runs onLaunched once when the screen enters composition and
            // releases the screen controller once when it leaves; recomposition does not repeat
            // either call.
            DisposableEffect(Unit) {
                onLaunched()
                onDispose { screenController.release() }
            }
            // These two flags choose which overlay is open. The options sheet gets both of them,
            // so it can close itself or open the delete dialog.
            val showOptionsSheet = remember { mutableStateOf(false) }
            val showDeleteDialog = remember { mutableStateOf(false) }
            // Blur the content while the sheet or the dialog is on top of it
            val contentBlur = animateFloatAsState(
                targetValue = if (!showOptionsSheet.value && !showDeleteDialog.value) 0f else BlurDefaults.contentRadius,
                label = "Content blur"
            )
            if (showDeleteDialog.value) {
                // While canDelete is false, the buttons are disabled and back press or an outside
                // tap does not close the dialog, so it can only be left once canDelete turns true.
                val actionsEnabled = uiState.canDelete
                // Keyed on actionsEnabled, so a new DialogProperties is built only when canDelete
                // flips, not on every recomposition.
                val properties = remember(actionsEnabled) {
                    DialogProperties(dismissOnBackPress = actionsEnabled, dismissOnClickOutside = actionsEnabled)
                }
                // Dismissing and tapping Cancel do the same thing. Both lambdas are remembered so
                // their identity stays stable across recompositions.
                val onDismiss = remember { { showDeleteDialog.value = false } }
                val onCancel = remember { { showDeleteDialog.value = false } }
                confirmDialog(
                    title = "Delete Document",
                    message = "Are you sure you want to delete this document? This can not be undone.",
                    dismissText = "Cancel",
                    confirmText = "Yes, Delete",
                    onDismissRequest = onDismiss,
                    onNegativeButtonClick = onCancel,
                    onPositiveButtonClick = onDeleteDocument,
                    modifier = Modifier.padding(horizontal = responsiveDp(24)),
                    positiveButtonColor = AppTheme.colors().error,
                    isPositiveLoading = uiState.loadingDeleteDocument,
                    buttonsEnabled = uiState.canDelete,
                    properties = properties
                )
            }
            // Keyed on the whole uiState, this effect restarts whenever a different state value
            // arrives. Each run with a non-null documentDeleted hides the dialog and calls
            // onDocumentDeleted.
            LaunchedEffect(uiState) {
                if (uiState.documentDeleted != null) {
                    showDeleteDialog.value = false
                    onDocumentDeleted()
                }
            }
            if (uiState.loadingDownloadDocument) {
                // The dismiss callback does nothing, so this loading dialog stays up until
                // loadingDownloadDocument turns false.
                basicDialog(onDismissRequest = {}, modifier = Modifier) {
                    LoadingContent()
                }
            }
            // A lambda is passed instead of a Float so backgroundBlur reads the animated radius
            // when it runs, not at composition. For example, it reads 0 when no overlay is open
            // and BlurDefaults.contentRadius once the animation ends with an overlay open.
            val blurRadius = remember(contentBlur) { { contentBlur.value } }
            Column(
                modifier = modifier
                    .backgroundBlur(context, blurRadius)
                    .fillMaxSize()
                    .background(AppTheme.colors().background)
            ) {
                // The toolbar shows a fixed title, the document name, primary colors and the
                // state's actions. The last argument is passed as false.
                val toolbarState = ToolbarUiState(
                    "Document View",
                    uiState.documentName,
                    ToolbarColors.Primary,
                    uiState.toolbarActions,
                    false
                )
                // Every toolbar action opens the options sheet; which action was clicked is
                // ignored.
                val onActionClick = remember { { _: Any? -> showOptionsSheet.value = true } }
                AppToolbar(
                    state = toolbarState,
                    onBackClick = onBackClick,
                    onActionClick = onActionClick
                )
                // With no path, only the toolbar is shown under an empty body.
                val filePath = uiState.documentPath
                if (filePath != null) {
                    val file = File(filePath)
                    // The viewer is chosen from the document name, not from the file path. For
                    // example, "Report.PDF" goes to PdfViewer, while "scan.jpg" or a name with no
                    // extension goes to the bitmap branch.
                    if (uiState.documentName.endsWith(".pdf", ignoreCase = true)) {
                        PdfViewer(modifier = Modifier.fillMaxSize(), file = file)
                    } else {
                        // remember makes the decode happen once rather than on each recomposition.
                        // decodeFile returns null for unreadable or non-image files, and then
                        // nothing is drawn below the toolbar.
                        val bitmap = remember { BitmapFactory.decodeFile(file.path) }
                        if (bitmap != null) {
                            val imageBitmap = remember { bitmap.asImageBitmap() }
                            val painter = remember { BitmapPainter(imageBitmap) }
                            // Zoom goes up to 5x. The content size is the bitmap's intrinsic size,
                            // so the pan and zoom limits follow the image's real dimensions.
                            val zoomState = rememberZoomState(maxScale = 5f, contentSize = painter.intrinsicSize)
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize().zoomable(zoomState),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
            if (showOptionsSheet.value) {
                val sheetState = rememberModalBottomSheetState()
                val onSheetDismiss = remember { { showOptionsSheet.value = false } }
                // Swiping the sheet away or tapping the scrim clears showOptionsSheet and removes
                // the sheet from composition.
                ModalBottomSheet(
                    onDismissRequest = onSheetDismiss,
                    modifier = Modifier,
                    sheetState = sheetState
                ) {
                    // The sheet content gets the state holders and the sheet state directly, so it
                    // can animate the sheet closed on coroutineScope and set either overlay flag.
                    DocumentOptionsSheetContent(uiState, coroutineScope, sheetState, showOptionsSheet, showDeleteDialog)
                }
            }
        }

        /**
         * Minimum height for a height size class: 2 is expanded, 1 is medium.
         */
        @JvmStatic
        fun heightBreakpoint(sizeClass: Int): Float {
            // For example, sizeClass 2 gives 900f and 1 gives 480f; any other value, such as 0 or
            // 7, gives 0f.
            return if (sizeClass == 2) 900f else if (sizeClass == 1) 480f else 0f
        }

        @JvmStatic
        fun cancelFutureOnCancel(
            cancellableContinuation: CancellableContinuation<*>,
            future: ScheduledFuture<*>
        ) {
            // The future is cancelled with interruption only when the continuation is cancelled;
            // normal resumption leaves the future alone.
            cancellableContinuation.invokeOnCancellation {
                future.cancel(true)
            }
        }

        /**
         * Maps weight and style to an Android typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic.
         */
        @JvmStatic
        fun typefaceStyle(fontWeight: FontWeight, fontStyle: FontStyle): Int {
            var result = 0
            // W600 and heavier count as bold. For example, W500 with Italic gives 2, and W700 with
            // Italic gives 3.
            val isBold = fontWeight >= FontWeight.W600
            val isItalic = fontStyle == FontStyle.Italic

            if (isItalic && isBold) {
                result = 3
            } else if (isBold) {
                result = 1
            } else if (isItalic) {
                result = 2
            }
            return result
        }

        @JvmStatic
        fun <E> toImmutableList(vararg elements: E): PersistentList<E> {
            // The varargs are copied into a fresh persistent list in order; a call with no
            // arguments returns an empty list.
            return persistentListOf<E>().addAll(elements.asList())
        }

        @JvmStatic
        fun initScaleAndRotateBuilder() {
            // The three members are resolved again if any one of them is still null. After all
            // three are set, later calls do nothing.
            if (scaleAndRotateBuilderConstructor == null ||
                setRotationDegreesMethod == null ||
                buildMethod == null
            ) {
                // Class.forName throws ClassNotFoundException if the media3 effect library is not
                // on the classpath, and getMethod throws NoSuchMethodException if a signature
                // differs; both reach the caller.
                val builderClass = Class.forName(
                    "androidx.media3.effect.ScaleAndRotateTransformation\$Builder"
                )
                scaleAndRotateBuilderConstructor = builderClass.getConstructor()
                // javaPrimitiveType gives the primitive float class, which matches
                // setRotationDegrees(float); looking it up with the boxed Float class would not
                // find the method.
                setRotationDegreesMethod = builderClass.getMethod(
                    "setRotationDegrees",
                    Float::class.javaPrimitiveType
                )
                buildMethod = builderClass.getMethod("build")
            }
        }

        @JvmStatic
        fun NavGraphBuilder.registerRecommendationsRoute(navigator: AppNavigator) {
            // Both arguments are typed as strings, and their names must match the placeholders in
            // the route template below.
            val args = listOf(
                navArgument("categoryId") { type = NavType.StringType },
                navArgument("subcategory_id") { type = NavType.StringType }
            )
            // The back stack entry is handed to RecommendationsRoute, which can read categoryId
            // and subcategory_id from it.
            composable("recommendations_route/{categoryId}/{subcategory_id}", args) { backStackEntry ->
                RecommendationsRoute(navigator, backStackEntry)
            }
        }

        @JvmStatic
        fun <E> Iterable<E>.toImmutableList(): ImmutableList<E> {
            // A receiver that is already an ImmutableList is returned as it is, without copying;
            // anything else goes through toPersistentList.
            return this as? ImmutableList<E> ?: toPersistentList()
        }

        @JvmStatic
        fun <E> Iterable<E>.toPersistentList(): PersistentList<E> {
            // The checks run from cheapest to costliest: an existing persistent list is returned
            // unchanged, a builder is frozen with build(), and anything else is copied.
            val persistent = this as? PersistentList<E>
            if (persistent != null) {
                return persistent
            }
            val built = (this as? PersistentList.Builder<E>)?.build()
            if (built != null) {
                return built
            }
            val empty = persistentListOf<E>()
            // A Collection is appended in one addAll call. Other iterables, such as sequences
            // wrapped as Iterable, are gathered through a mutable builder and then frozen.
            return if (this is Collection<E>) {
                empty.addAll(this)
            } else {
                val builder = empty.builder()
                builder.addAll(this)
                builder.build()
            }
        }
    }

    override fun encodeLong(value: Long) {
        // Like every primitive write here, this throws through encodeValue unless a subclass
        // overrides it.
        encodeValue(value)
    }

    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        // The hook runs with the parent descriptor, and then the element's own descriptor is used
        // for the inline write. encodeInline returns this, so the value lands on the same encoder.
        encodeElement(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    /**
     * This is a no-op by default. Every *Element method calls it before writing the value, so a
     * subclass can override it to react to which element of which descriptor comes next.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {
    }

    open fun encodeValue(value: Any) {
        // For example, encodeInt(5) on a subclass that keeps this default throws a
        // SerializationException that names kotlin.Int and the subclass.
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        // Nested objects share this instance, and endStructure does nothing, so no structure
        // boundaries are marked unless a subclass adds them.
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    override fun encodeNull() {
        // A nullable element whose value is null ends up here through
        // encodeNullableSerializableValue, so it fails unless a subclass overrides this.
        throw SerializationException("'null' is not supported by default")
    }

    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        // Properties that still hold their default values are always written and never skipped.
        return true
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        // The element hook runs first, and then the serializer writes the nested value back
        // through this encoder.
        encodeSerializableValue(serializer, value)
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        // collectionSize is ignored; a collection is handled exactly like a structure.
        return beginStructure(descriptor)
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // The serializer calls back into this instance's encode methods, so nested values go
        // through the same overrides.
        serializer.serialize(this, value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        // An enum is written as its ordinal, the Int index into the descriptor. For example, the
        // third constant reaches encodeValue as 2.
        encodeValue(index)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        // Like the other *Element methods, this fires the hook and then runs the plain write,
        // which throws unless a subclass overrides encodeValue or encodeString.
        encodeString(value)
    }

    override fun encodeInt(value: Int) {
        encodeValue(value)
    }
}
