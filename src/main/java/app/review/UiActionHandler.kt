/*
 * Packs nineteen separate UI callbacks behind one (Any?) -> Any function: caseIndex picks a
 * branch, and each branch casts the argument and the two captured objects to the types it needs,
 * so a mismatched pairing fails with ClassCastException at the first cast. Branches cover share
 * and page analytics, review rating submission, lazy list and grid population, hand-offs that
 * forward a value and then reset a state field to null, draw-cache setup, code entry, focus
 * tracking, copying a picked file into the cache, and keyboard actions. Draw branches return the
 * cache result; the others return Unit or an effect result.
 */
package app.review

import app.createaccount.CreateAccountViewModel
import analytics3.AnalyticsEvent
import analytics3.AnalyticsHelper
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account2.HomeScreenUiState
import app.account3.PhoneViewModel
import app.checklist.ui.ChecklistLambda
import app.checklist.ui.IndexedItemLambda
import app.checklist.ui.PlanListLambda
import app.disclaimer.FirstNameScreenUiState as FirstNameUiState
import app.dispatch2.BitmapStore
import app.documents.DocumentHeaders
import app.documents.FileMetadata
import app.documents.LazyItemsContentLambda
import app.documents.MyDocumentsScreenUiState
import app.longevity.LongevityHeaders
import app.longevity.LongevityPlanSectionScreenUiState
import app.navigation.onboarding.UiState as NavigationTarget
import app.onboarding.LazyItemContent
import app.onboarding.OnDisposeResult
import app.onboarding.SectionHeaders
import app.survey3.BrushDrawBehind
import app.survey3.ConfigLambda
import app.ui.effect.BlurredContentDrawer
import app.ui.state.AgeScreenState
import app.viewmodel.MainViewModel
import drawing.DrawWrapper
import events.EventPropertiesLambda
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update
import survey2.SurveyQuestion
import survey2.SurveyViewModel
import analytics.EventTracker
import java.io.File
import java.io.FileOutputStream

// caseIndex selects which of the bundled actions this instance runs.
@OptIn(ExperimentalMaterial3Api::class)
class UiActionHandler(
    val caseIndex: Int,
    val secondCapture: Any,
    val firstCapture: Any
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            // Share analytics: the flag is cleared before logging, so one share logs card_shared
            // once and later calls with the flag false log nothing.
            0 -> {
                val recentlyShared = firstCapture as MutableState<Boolean>
                if (recentlyShared.value) {
                    recentlyShared.value = false

                    val properties = EventPropertiesLambda(3)
                    (secondCapture as EventTracker).logEvent(
                        "card_shared",
                        null,
                        properties
                    )
                }

                return PauseOrDisposeResult()
            }
            // Rating without text: the prompt is hidden first, then the callback gets the rating
            // and an empty review string.
            1 -> {
                val rating = p1 as Int

                val onSubmitReviewClick = secondCapture as (Int, String) -> Unit

                val displayReviewPrompt = firstCapture as MutableState<Boolean>
                displayReviewPrompt.value = false
                onSubmitReviewClick(rating, "")
                return Unit
            }
            // Page-view effect: the event named by firstCapture is tracked when the effect body
            // runs, and an OnDisposeResult is returned as the effect's result.
            2 -> {
                val scope = p1 as DisposableEffectScope

                val pageName = firstCapture as String

                val event = AnalyticsEvent(pageName, 5, 0.toByte())
                (secondCapture as AnalyticsHelper).track(event)
                return OnDisposeResult(0)
            }
            // Lays the list out as a before-header, one row per element of secondCapture, then an
            // after-header.
            3 -> {
                val listScope = p1 as LazyListScope

                val onClick = firstCapture as (Any?) -> Unit

                listScope.item(content = SectionHeaders.before)

                val modifier = Modifier.fillMaxWidth(1.0f)

                val items = secondCapture as ImmutableList<*>

                val keySelector = ChecklistLambda(9)
                // Keys produced by the key lambda must be unique across the list, since
                // LazyListScope.items does not accept duplicate keys.
                val size = items.size
                val key = IndexedItemLambda(keySelector, items, 4)
                val contentType = PlanListLambda(items, 5)
                val content = LazyItemContent(items, modifier, onClick, 0)
                listScope.items(size, key, contentType, composableLambdaInstance(-632812321, true, content))

                listScope.item(content = SectionHeaders.after)
                return Unit
            }
            // The callback sees the target before initialAnimationFinished is reset to null in the
            // view model state.
            4 -> {
                val target = p1 as NavigationTarget

                val onReadyToNavigate = secondCapture as (NavigationTarget) -> Unit

                onReadyToNavigate(target)
                (
                    firstCapture as MainViewModel
                    ).uiState.update {
                    it.copy(
                    initialAnimationFinished = null
                    )
                }
                return Unit
            }
            // Blur when possible: a bitmap the size of the draw area backs the blur drawer;
            // otherwise the content is drawn through a plain wrapper.
            5 -> {
                val drawScope = p1 as CacheDrawScope

                val radiusProvider = secondCapture as () -> Dp

                val context = firstCapture as Context

                val radius = radiusProvider()
                // Both checks are needed: a zero radius needs no blur, and a side under 1px would
                // truncate to a 0 width or height, which Bitmap.createBitmap rejects. For example,
                // 120.7x80.2 gives a 120x80 bitmap, while 120x0.6 takes the plain path.
                return if (radius != 0.dp && drawScope.size.minDimension >= 1f) {
                    val bitmap =
                        Bitmap.createBitmap(drawScope.size.width.toInt(), drawScope.size.height.toInt(), Bitmap.Config.ARGB_8888)

                    drawScope.onDrawWithContent(BlurredContentDrawer(bitmap, context, radius))
                } else {
                    drawScope.onDrawWithContent(DrawWrapper(2, ChecklistLambda(10)))
                }
            }
            // One update both marks the response saved and makes the captured question current, so
            // observers never see one change without the other.
            6 -> {
                (
                    secondCapture as SurveyViewModel
                    ).uiState.update {
                    it.copy(responseSaved = Unit, currentQuestionId = (firstCapture as SurveyQuestion).id)
                }
                return Unit
            }
            // Account-created hand-off: the value is forwarded with true, then accountCreated is
            // cleared so the state no longer holds it.
            7 -> {
                val value = p1 as String


                val onAccountCreated = secondCapture as (String, Boolean) -> Unit

                val viewModel = firstCapture as CreateAccountViewModel
                onAccountCreated(value, true)
                viewModel.stateFlow.update {
                    it.copy(accountCreated = null)
                }
                return Unit
            }
            // Same row pattern as case 3, but over uiState.selectedActions and with only one
            // header, added after the rows.
            8 -> {
                val listScope = p1 as LazyListScope

                val uiState = secondCapture as LongevityPlanSectionScreenUiState

                val onDeleteItemClick = firstCapture as (Any?) -> Unit

                val keySelector = ChecklistLambda(16)
                val items = uiState.selectedActions
                val size = items.size
                val key = IndexedItemLambda(keySelector, items, 6)
                val contentType = PlanListLambda(items, 10)
                val content = LazyItemContent(items, uiState, onDeleteItemClick, 2)
                listScope.items(size, key, contentType, composableLambdaInstance(-632812321, true, content))

                listScope.item(content = LongevityHeaders.header)
                return Unit
            }
            9 -> {
                val drawScope = p1 as CacheDrawScope
                val density = secondCapture as Density


                val brush = firstCapture as Brush

                // CircleShape has 50% corners, so the radius is half the shorter side: a 200x80
                // area gives 40px.
                val cornerRadius = CircleShape.topEnd.toPx(drawScope.size, density)
                val drawBehind = BrushDrawBehind(cornerRadius, brush)
                return drawScope.onDrawWithContent(DrawWrapper(2, drawBehind))


            }
            // Code-entry submit on the keyboard action: the slots are joined only when none of
            // them is null or empty.
            10 -> {
                val scope = p1 as KeyboardActionScope

                val filledValues = secondCapture as Array<String?>

                val valueFunction = firstCapture as (String) -> Unit

                var filledCount = 0
                for (value in filledValues) {
                    if (value != null && value.length > 0) {
                        filledCount++
                    }
                }
                // For example, ["4","2","7"] submits "427", while ["4",null,"7"] or ["4","","7"]
                // submits nothing.
                if (filledCount == filledValues.size) {
                    valueFunction(filledValues.joinToString(""))
                }
                return Unit
            }
            // Focus tracking: the state is written only on a real focus change, and only gaining
            // focus resets keyboardAppearedSinceLastFocused; losing focus leaves it untouched.
            11 -> {
                val focusState = p1 as FocusState

                val isFocused = firstCapture as MutableState<Boolean>

                val keyboardAppearedSinceLastFocused = secondCapture as MutableState<Boolean>
                if (isFocused.value != focusState.isFocused) {
                    isFocused.value = focusState.isFocused
                    if (isFocused.value) {
                        keyboardAppearedSinceLastFocused.value = false
                    }
                }
                return Unit
            }
            12 -> {
                val listScope = p1 as LazyListScope

                val uiState = secondCapture as MyDocumentsScreenUiState

                val onDocumentClick = firstCapture as (Any?, Any?) -> Unit

                val keySelector = ConfigLambda(4)
                val documents = uiState.healthDocumentCategories
                val size = documents.size
                val key = IndexedItemLambda(keySelector, documents, 8)
                val contentType = PlanListLambda(documents, 15)
                val content = LazyItemsContentLambda(0, documents, onDocumentClick)
                listScope.items(size, key, contentType, composableLambdaInstance(-632812321, true, content))

                listScope.item(content = DocumentHeaders.header)
                return Unit
            }
            // Copies a picked document into the cache and records its name and path. A null uri, a
            // query returning null or no rows, or a missing display name leaves lastFileSelected
            // unchanged.
            13 -> {
                val uri = p1 as Uri?

                val lastFileSelected = firstCapture as MutableState<FileMetadata?>
                if (uri != null) {
                    val context = secondCapture as Context
                    val resolver = context.contentResolver
                    resolver.query(uri, null, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val nameReader = BitmapStore(13, false)
                            nameReader.context = context
                            nameReader.uri = uri
                            val displayName = nameReader.queryFileName()


                            if (displayName != null) {
                                // Trims the name and swaps spaces for underscores, so " Lab
                                // Results.pdf " becomes "Lab_Results.pdf".
                                val fileName = displayName.trim().toString().replace(" ", "_")

                                // Copy the picked content into a file in the cache directory.
                                val file = File(context.cacheDir, fileName)
                                // A display name like "../x" resolves to a path outside cacheDir,
                                // so nothing is written and no file is recorded.
                                if (isInsideDirectory(context.cacheDir, file)) {
                                    val input = resolver.openInputStream(uri)
                                    // Opening the stream truncates any cache file with the same
                                    // name, so a second pick with that name replaces the earlier
                                    // copy.
                                    FileOutputStream(file).use { output ->
                                        input?.copyTo(output, 8192)
                                    }
                                    // This is set only after the copy; if copying throws, the
                                    // earlier value stays in place.
                                    lastFileSelected.value = FileMetadata(file.name, file.path)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            // Clears the stored insight selection once the sheet is no longer visible; while the
            // sheet shows, the selection is kept.
            14 -> {
                val sheetState = secondCapture as SheetState
                val pairInsightClickedAndCategoryId = firstCapture as MutableState<Any?>
                if (!sheetState.isVisible) {
                    pairInsightClickedAndCategoryId.value = null
                }
                return Unit
            }
            // Grid counterpart of the list builders: one cell per card, and the null span argument
            // gives each cell the default span of one.
            15 -> {
                val gridScope = p1 as LazyGridScope

                val uiState = secondCapture as HomeScreenUiState

                val onCardClick = firstCapture as (String?) -> Unit

                val keySelector = ConfigLambda(6)
                val cards = uiState.cards
                val size = cards.size
                val key = IndexedItemLambda(keySelector, cards, 10)
                val contentType = PlanListLambda(cards, 17)
                val content = LazyItemsContentLambda(1, cards, onCardClick)

                val itemContent = composableLambdaInstance(699646206, true, content)
                gridScope.items(size, key, null, contentType, itemContent)
                return Unit
            }
            // Login hand-off in the same order as case 7: the value goes to the callback before
            // logInSuccessful is reset to null.
            16 -> {
                val value = p1 as String
                val onLogInSuccessful = secondCapture as (String) -> Unit
                val viewModel = firstCapture as PhoneViewModel
                onLogInSuccessful(value)

                viewModel.state.update {
                    it.copy(logInSuccessful = null)
                }
                return Unit
            }
            // Keyboard action on the age screen; the click runs only while the age is valid.
            17 -> {
                val scope = p1 as KeyboardActionScope
                val state = secondCapture as AgeScreenState
                val rememberActionClick = firstCapture as () -> Unit
                if (state.ageValid) {
                    rememberActionClick()
                }
                return Unit
            }
            else -> {
                // Every index not matched above, including negative ones, lands here: the
                // first-name keyboard action, which clicks only when canContinue is true.
                val scope = p1 as KeyboardActionScope

                val uiState = secondCapture as FirstNameUiState
                val rememberActionClick = firstCapture as () -> Unit
                if (uiState.canContinue) {
                    rememberActionClick()
                }
                return Unit
            }
        }
    }

    /**
     * The appended separator keeps a sibling such as cache2 from passing as inside cache. The
     * directory itself also fails, because its path lacks that separator. canonicalPath resolves
     * .. segments and symlinks, and it may throw IOException.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val basePath = directory.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /**
     * Shortcut for the focus-tracking branch. Note the argument swap: isFocused goes to
     * firstCapture and keyboardAppearedSinceLastFocused goes to secondCapture, matching the casts
     * in case 11.
     */
    constructor(isFocused: MutableState<Boolean>, keyboardAppearedSinceLastFocused: MutableState<Boolean>) : this(
        11,
        keyboardAppearedSinceLastFocused,
    isFocused
    )
}
