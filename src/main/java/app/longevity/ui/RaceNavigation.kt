/*
 * Gathers the Compose navigation entries for the race and longevity-plan screens, plus standalone
 * helpers for TLS protocol names, hashing, theme attributes, shared preferences, lifecycle
 * waiting, reflective view-model creation, state savers and HTTP header parsing. Control on the
 * longevity path runs from addRaceRouteContent into showLongevityScreen, which reads
 * ProductViewModel state and turns the current category and unlock flag into callbacks. Those
 * callbacks go to showLongevityItemSelection, which draws the scaffold, the bottom buttons and an
 * optional unlock sheet. parseHeaderValue builds its results through addHeaderValueParameter and
 * subtrim. addRaceRoute and navigateToRace share the ROUTE constant, and the object keeps no
 * mutable state.
 */
package app.longevity.ui

import H7.appColors
import N6.LocalScreenCallbacks
import T7.PlanBackHandler
import T7.PlanBottomButtons
import T7.PlanSectionScaffold
import W7.bottomBarPadding
import Z6.scaledDp
import Z6.scaledSp
import app.longevity.LongevityPlanSectionScreenUiState
import android.content.Context
import android.content.SharedPreferences
import android.util.TypedValue
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.paywall2.ProductViewModel
import c8.collectState
import com.fenlerex.RouteNavigator
import app.ui.util.AppIcon
import h6.Icon
import app.ui.colors.LocalAppColors
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.navigation.login.AppText
import okhttp3.TlsVersion
import kotlin.coroutines.resume
import kotlin.math.absoluteValue
import analytics.TrackScreen
import androidx.compose.runtime.collectAsState
import app.profile.RaceViewModel
import app.race.RaceScreen
import app.review.SwitchedAction
import profile.Race

object RaceNavigation {
    /**
     * Draws a bordered row with an exclamation icon and the message, both in the theme's error
     * colour; every size goes through scaledDp or scaledSp, so the block scales with the rest of
     * the UI.
     */
    @JvmStatic
    @Composable
    fun showErrorMessage(
        message: String,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .border(
                    width = scaledDp(1),
                    brush = SolidColor(appColors().error),
                    shape = RoundedCornerShape(scaledDp(4))
                )
                .padding(vertical = scaledDp(12), horizontal = scaledDp(8)),
            horizontalArrangement = Arrangement.spacedBy(scaledDp(8)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIcon(
                icon = Icon.CircleExclamation,
                size = scaledSp(12),
                tint = appColors().error
            )
            // Weight 1f gives the text all the width the icon leaves, so a long message wraps
            // inside the border.
            AppText(
                text = message,
                modifier = Modifier.weight(1f),
                fontSize = scaledSp(12),
                color = LocalAppColors.current.primaryText
            )
        }
    }

    /**
     * Maps JSSE protocol names to OkHttp's TlsVersion; only these five exact spellings are
     * accepted, so "TLSv1" maps to TLS_1_0 while "TLSv1.0" or any other name throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun tlsVersionFromJavaName(javaName: String): TlsVersion = when (javaName) {
        "TLSv1.3" -> TlsVersion.TLS_1_3
        "TLSv1.2" -> TlsVersion.TLS_1_2
        "TLSv1.1" -> TlsVersion.TLS_1_1
        "TLSv1" -> TlsVersion.TLS_1_0
        "SSLv3" -> TlsVersion.SSL_3_0
        else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }

    @JvmStatic
    fun hashLong(value: Long): Int {
        // Folds the high 32 bits into the low 32 before truncating, so both halves affect the
        // hash; for example 0x1_0000_0001 xor 1 gives 0x1_0000_0000, whose low 32 bits make 0.
        return (value xor (value ushr 32)).toInt()
    }

    /**
     * Same lookup as resolveThemeAttribute, but an unresolved attribute throws; the message names
     * the caller's tag and the attribute's resource name.
     */
    @JvmStatic
    fun requireThemeAttribute(
        context: Context,
        attrRes: Int,
        tag: String
    ): TypedValue {
        return resolveThemeAttribute(context, attrRes) ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                tag,
                context.resources.getResourceName(attrRes)
            )
        )
    }

    @JvmStatic
    fun resolveThemeAttribute(
        context: Context,
        attrRes: Int
    ): TypedValue? {
        val tv = TypedValue()
        // Passing true for resolveRefs follows references to their final value, so the returned
        // TypedValue holds data rather than a pointer to another attribute.
        return if (context.theme.resolveAttribute(attrRes, tv, true)) tv else null
    }

    @JvmStatic
    fun getBooleanThemeAttribute(
        context: Context,
        attrRes: Int,
        defaultValue: Boolean
    ): Boolean {
        val tv = resolveThemeAttribute(context, attrRes)
        // Only a value typed TYPE_INT_BOOLEAN counts; an integer, string or missing attribute
        // falls back to defaultValue, and any nonzero data reads as true.
        return if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
            tv.data != 0
        } else defaultValue
    }

    @JvmStatic
    fun getMessagingPreferences(context: Context): SharedPreferences {
        val applicationContext = context.applicationContext
        // The application context is used when there is one, so the same private preferences file
        // is opened whichever Activity or Service calls this.
        return (applicationContext ?: context)
            .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
    }

    /**
     * Renders the plan section for the given state, runs its start-up callbacks once, and opens a
     * bottom sheet when the state reports unlocked content.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showLongevityItemSelection(
        longevityViewModel: LongevityPlanSectionScreenUiState,
        onBackClick: () -> Unit,
        onAddDateClick: (type: Int) -> Unit,
        onClose: () -> Unit,
        onConfirm: () -> Unit,
        onDeleteEvent: () -> Unit,
        onEventIconClick: () -> Unit,
        onEventPrefsClick: () -> Unit,
        modifier: Modifier = Modifier,
        subscriptionViewModel: Context = LocalContext.current,
        themeViewModel: u8.ScreenCallbacks = LocalScreenCallbacks.current,
        lifecycleOwner: CoroutineScope = rememberCoroutineScope()
    ) {
        TrackScreen("Longevity Item Selection")
        // A LaunchedEffect keyed on Unit runs once each time this composable enters the
        // composition; showLongevityScreen binds onDeleteEvent to the view model's start.
        LaunchedEffect(Unit) {
            onDeleteEvent()
        }
        LaunchedEffect(Unit) {
            themeViewModel.onScreenShown()
        }
        // Back presses are only intercepted while the state's backEnabled is true.
        PlanBackHandler(longevityViewModel.backEnabled, onBackClick)
        // Holds whether the sheet is open; it is plain remember state, so it is lost on
        // configuration change, and the unlock check below sets it again.
        var showItemSelection by remember { mutableStateOf(false) }
        // A freshly unlocked content state is consumed once and announced in the bottom sheet.
        LaunchedEffect(longevityViewModel) {
            // The effect re-runs whenever the state object changes. With unlocked content it calls
            // onEventIconClick, which showLongevityScreen wires to clearContentUnlocked, so the
            // same unlock does not reopen the sheet on the next state.
            if (longevityViewModel.contentUnlocked != null) {
                onEventIconClick()
                showItemSelection = true
            }
        }
        if (showItemSelection) {
            // Tied to the sheet's presence, so onOverlayShown and onOverlayHidden stay paired:
            // closing the sheet by any path removes the effect and runs onDispose.
            DisposableEffect(Unit) {
                themeViewModel.onOverlayShown()
                onDispose { themeViewModel.onOverlayHidden() }
            }
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ModalBottomSheet(
                onDismissRequest = { showItemSelection = false },
                modifier = Modifier,
                sheetState = sheetState,
                containerColor = appColors().surface
            ) {
                // invokeOnCompletion below runs whether the hide animation finishes or is
                // cancelled, so the sheet flag is cleared and onEventPrefsClick still fires after
                // either outcome.
                ContentUnlockedSheet(
                    onStartFromBeginningClick = {
                        lifecycleOwner.launch { sheetState.hide() }.invokeOnCompletion {
                            showItemSelection = false
                            onEventPrefsClick()
                        }
                    },
                    onClose = { showItemSelection = false }
                )
            }
        }
        // Box stacks the bottom buttons over the scaffold; the buttons are aligned to the bottom
        // centre and padded clear of the bottom bar.
        Box(modifier) {
            PlanSectionScaffold(
                title = longevityViewModel.title,
                subtitle = longevityViewModel.subtitle,
                iconRes = longevityViewModel.iconRes,
                onBackClick = onBackClick,
                modifier = Modifier,
                headerLabel = longevityViewModel.headerLabel
            ) {
                PlanActionList(longevityViewModel, subscriptionViewModel, onAddDateClick)
            }
            // The primary button calls onClose and the secondary calls onConfirm;
            // showLongevityScreen passes its onNext and onSkip here.
            PlanBottomButtons(
                primaryText = longevityViewModel.primaryButtonText,
                secondaryText = longevityViewModel.secondaryButtonText,
                onPrimaryClick = onClose,
                onSecondaryClick = onConfirm,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .bottomBarPadding()
                    .padding(vertical = scaledDp(4), horizontal = scaledDp(32))
            )
        }
    }

    /**
     * Suspends until this lifecycle reaches STARTED; it returns at once when already STARTED or
     * RESUMED, and a DESTROYED lifecycle never resumes it, so only cancellation ends the wait.
     */
    @JvmStatic
    suspend fun Lifecycle.awaitStarted() {
        if (currentState >= Lifecycle.State.STARTED) return
        var observer: LifecycleObserver? = null
        try {
            // The observer is stored outside the suspension so the finally block can remove it
            // both after onStart resumes the coroutine and when the coroutine is cancelled first.
            suspendCancellableCoroutine<Unit> { continuation ->
                val startObserver = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        continuation.resume(Unit)
                    }
                }
                observer = startObserver
                addObserver(startObserver)
            }
        } finally {
            observer?.let { removeObserver(it) }
        }
    }

    /**
     * Builds a ViewModel reflectively through its no-argument constructor; a missing constructor
     * or failed access is wrapped in RuntimeException, while an exception thrown by the
     * constructor itself is not caught here.
     */
    @JvmStatic
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        return try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Connects ProductViewModel to showLongevityItemSelection, choosing the back, next and skip
     * actions from the current category and unlock flag.
     */
    @JvmStatic
    @Composable
    fun showLongevityScreen(
        onBackClick: () -> Unit,
        onNextPlanSummary: () -> Unit,
        onStartFromBeginningClick: () -> Unit,
        modifier: Modifier = Modifier,
        productViewModel: ProductViewModel = hiltViewModel()
    ) {
        // Changes to the view model's state recompose this function, and each remember block
        // recomputes only when its keys change.
        val uiState by collectState(productViewModel.uiState)
        // Back leaves the screen from the first category, otherwise it steps back one category.
        val onBack: () -> Unit = remember(uiState.category) {
            // Category ordinals 0 to 2 are handled; any other ordinal throws. With ordinal 0 back
            // leaves the screen, and with 1 or 2 it calls movePreviousCategory.
            when (uiState.category.ordinal) {
                0 -> onBackClick
                1, 2 -> productViewModel::movePreviousCategory
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Locked content leads to the paywall; the last category continues to the plan summary.
        val onNext: () -> Unit = remember(uiState.isUnlocked, uiState.category) {
            // When unlocked, ordinals 0 and 1 advance a category and 2 goes to onNextPlanSummary;
            // when locked, every category opens the paywall instead.
            if (uiState.isUnlocked) {
                when (uiState.category.ordinal) {
                    0, 1 -> productViewModel::moveNextCategory
                    2 -> onNextPlanSummary
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                productViewModel::showPaywall
            }
        }
        // Skip ignores the unlock flag, so from a locked category it still advances, or with
        // ordinal 2 moves to the plan summary.
        val onSkip: () -> Unit = remember(uiState.category) {
            when (uiState.category.ordinal) {
                0, 1 -> productViewModel::moveNextCategory
                2 -> onNextPlanSummary
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val value = uiState
        // Each method reference is remembered per view model so the same function object is passed
        // on every recomposition.
        val removeActionFromPlan = remember(productViewModel) { productViewModel::removeActionFromPlan }
        val start = remember(productViewModel) { productViewModel::start }
        val clearContentUnlocked = remember(productViewModel) { productViewModel::clearContentUnlocked }
        // The wiring binds start to the run-once entry effect and clearContentUnlocked to the
        // unlock check, so the sheet logic in showLongevityItemSelection depends on these exact
        // pairings.
        showLongevityItemSelection(
            longevityViewModel = value,
            onBackClick = onBack,
            onAddDateClick = removeActionFromPlan,
            onClose = onNext,
            onConfirm = onSkip,
            onDeleteEvent = start,
            onEventIconClick = clearContentUnlocked,
            onEventPrefsClick = onStartFromBeginningClick,
            modifier = modifier
        )
    }

    /**
     * Registers the "race_route" destination; back and "start from beginning" both navigate back
     * on navigator, and the summary step goes to parentNavigator's next destination.
     */
    @JvmStatic
    fun NavGraphBuilder.addRaceRouteContent(navigator: RouteNavigator, parentNavigator: RouteNavigator) {
        // The literal is the same string as ROUTE, so navigateToRace and
        // NavController.addRaceRoute target the same destination name.
        composable("race_route") {
            showLongevityScreen(
                onBackClick = { navigator.navigateBack() },
                onNextPlanSummary = { parentNavigator.navigateNext() },
                onStartFromBeginningClick = { navigator.navigateBack() }
            )
        }
    }

    @JvmStatic
    fun NavController.addRaceRoute(navOptions: NavOptions?) {
        navigate("race_route", navOptions)
    }

    /**
     * Wraps a save function that yields a list and a restore function that reads one into a
     * Compose Saver; restore is cast to accept Any, and it works only when the stored value is the
     * list that save produced.
     */
    @JvmStatic
    fun <Original, Saveable> createActionFlow(
        save: SaverScope.(value: Original) -> List<Saveable>,
        restore: (list: List<Saveable>) -> Original?
    ): Saver<Original, Any> {
        @Suppress("UNCHECKED_CAST")
        return Saver(
            save = { save(it) },
            restore = restore as (Any) -> Original?
        )
    }

    /**
     * Splits header text into comma-separated values, each with semicolon-separated name=value
     * parameters; for example "text/html; q=0.5, a" yields text/html with q=0.5, then a with no
     * parameters.
     */
    @JvmStatic
    fun parseHeaderValue(text: String?): List<HeaderValue> {
        // A null or empty text never starts the loop, so the result stays an empty list.
        var result: List<HeaderValue> = emptyList()
        if (text != null) {
            // Both lists are lazy so values or parameters that never appear allocate nothing;
            // isInitialized is checked before each list is read.
            val items = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValue>() }
            var start = 0
            while (start <= text.lastIndex) {
                val parameters = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValueParam>() }
                // The index of the first ';' in the current item; the value text ends there, and
                // everything after it is parameters.
                var valueEnd: Int? = null
                var position = start
                // Each pass of this loop consumes one item, and start moves past it; in the
                // example the first item ends at the comma, index 16, and start becomes 17.
                item@ while (true) {
                    if (position <= text.lastIndex) {
                        val ch = text[position]
                        if (ch != ',') {
                            if (ch == ';') {
                                // Only the first ';' fixes the end of the value; later semicolons
                                // separate further parameters.
                                if (valueEnd == null) {
                                    valueEnd = position
                                }
                                position++
                                var paramEnd = position
                                param@ while (true) {
                                    // A parameter that reaches the end of the text, as in "a;b",
                                    // is added with an empty value.
                                    if (paramEnd > text.lastIndex) {
                                        addHeaderValueParameter(parameters, text, position, paramEnd, "")
                                        break@param
                                    }
                                    val paramCh = text[paramEnd]
                                    if (paramCh == '=') {
                                        val valueStart = paramEnd + 1
                                        // Pair of the position after the value and the value itself.
                                        val parsed: Pair<Int, String> = run {
                                            // An '=' that is the last character gives an empty
                                            // value and leaves the position at the text's end.
                                            if (text.length == valueStart) {
                                                return@run Pair(valueStart, "")
                                            }
                                            // An unquoted value runs to the next ';' or ',' or the
                                            // end, and is trimmed; in the example, '=' is at 12,
                                            // the value spans 13 up to the comma at 16, giving
                                            // "0.5".
                                            if (text[valueStart] != '"') {
                                                var valueEndIndex = valueStart
                                                while (valueEndIndex <= text.lastIndex) {
                                                    val valueCh = text[valueEndIndex]
                                                    if (valueCh == ';' || valueCh == ',') {
                                                        return@run Pair(valueEndIndex, subtrim(valueStart, valueEndIndex, text))
                                                    }
                                                    valueEndIndex++
                                                }
                                                return@run Pair(valueEndIndex, subtrim(valueStart, valueEndIndex, text))
                                            }
                                            // Quoted value: escapes are resolved; an unterminated one keeps its opening quote.
                                            var quotedPosition = paramEnd + 2
                                            val builder = StringBuilder()
                                            // Scanning starts just after the opening quote. A
                                            // closing quote counts only when any spaces after it
                                            // lead to the end of the text or to ';'.
                                            while (quotedPosition <= text.lastIndex) {
                                                val quotedCh = text[quotedPosition]
                                                if (quotedCh == '"') {
                                                    val afterQuote = quotedPosition + 1
                                                    var next = afterQuote
                                                    while (next < text.length && text[next] == ' ') {
                                                        next++
                                                    }
                                                    if (next == text.length || text[next] == ';') {
                                                        return@run Pair(afterQuote, builder.toString())
                                                    }
                                                }
                                                // A backslash copies the next character literally
                                                // and skips both, but only while at least three more
                                                // characters follow; otherwise the backslash is kept
                                                // as text.
                                                if (quotedCh == '\\' && quotedPosition < text.lastIndex - 2) {
                                                    builder.append(text[quotedPosition + 1])
                                                    quotedPosition += 2
                                                    continue
                                                }
                                                builder.append(quotedCh)
                                                quotedPosition++
                                            }
                                            // If no closing quote is found, the value keeps a
                                            // leading quote and the position is the text's end.
                                            Pair(quotedPosition, "\"" + builder.toString())
                                        }
                                        // The parameter name is the trimmed text between the ';'
                                        // and the '=', so in the example " q" becomes "q".
                                        addHeaderValueParameter(parameters, text, position, paramEnd, parsed.second)
                                        position = parsed.first
                                        continue@item
                                    }
                                    // A name with no '=' before the next separator gets an empty
                                    // value; the separator is left for the item loop to handle.
                                    if (paramCh == ';' || paramCh == ',') {
                                        addHeaderValueParameter(parameters, text, position, paramEnd, "")
                                        break@param
                                    }
                                    paramEnd++
                                }
                                position = paramEnd
                                continue@item
                            }
                            position++
                            continue@item
                        }
                        // A comma ends the item; its value runs from start to the first ';', or to
                        // the comma if there was none, so ",," yields empty-named values rather
                        // than none.
                        items.value.add(
                            HeaderValue(
                                subtrim(start, valueEnd ?: position, text),
                                if (parameters.isInitialized()) parameters.value else emptyList()
                            )
                        )
                        // Steps past the comma so the next item starts after it.
                        position++
                    } else {
                        // End of text closes the last item the same way; in the example, positions
                        // 17 and 18 give the trimmed value "a".
                        items.value.add(
                            HeaderValue(
                                subtrim(start, valueEnd ?: position, text),
                                if (parameters.isInitialized()) parameters.value else emptyList()
                            )
                        )
                    }
                    start = position
                    break
                }
            }
            // If no item was ever added, the result stays the shared empty list.
            if (items.isInitialized()) {
                result = items.value
            }
        }
        return result
    }

    /**
     * Adds one parameter; a name that trims to empty is dropped, and the lazy list is only created
     * once a named parameter arrives, so a value whose parameters all have empty names gets
     * emptyList.
     */
    @JvmStatic
    fun addHeaderValueParameter(
        parameters: Lazy<ArrayList<HeaderValueParam>>,
        text: String,
        start: Int,
        end: Int,
        value: String
    ) {
        val name = subtrim(start, end, text)
        if (name.isEmpty()) {
            return
        }
        parameters.value.add(HeaderValueParam(name, value))
    }

    /**
     * Takes the half-open range from start up to but not including end, then trims surrounding
     * whitespace; bounds outside the text throw StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun subtrim(start: Int, end: Int, text: String): String {
        return text.substring(start, end).trim()
    }

    // The race question's route as the nav graph (NavHostBuilder) names it (project code, once RaceRoutes.kt).
    private const val ROUTE = "race_route"

    /** The race question with its view model; [onReadyToNavigate] goes on (the first-name question). */
    fun addRaceRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onReadyToNavigate: () -> Unit) = builder.composable(ROUTE) {
        // hiltViewModel here is scoped to this destination's back stack entry, so the view model
        // lives as long as the entry does.
        val viewModel: RaceViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        // The selection is cast to Race, and any other type throws ClassCastException; continuing
        // builds a SwitchedAction from 18, onReadyToNavigate and the view model, and invokes it at
        // once.
        RaceScreen(state, onBackClick, { viewModel.updateRaceSelected(it as Race) }, { SwitchedAction(18, onReadyToNavigate, viewModel)() })
    }

    /**
     * Navigates to ROUTE with the given options; a null navOptions uses the controller's defaults.
     */
    fun navigateToRace(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
