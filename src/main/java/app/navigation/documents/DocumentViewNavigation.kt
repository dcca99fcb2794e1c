package app.navigation.documents

import We.y
import android.content.Context
import android.content.pm.PackageManager
import app.ui.buttons.FilledButton
import app.ui.buttons.ChipButton
import android.text.Layout
import android.util.Base64
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.survey3.ButtonSize
import app.ui.dimens.scaled
import app.ui.icons.IconStyle
import app.events.LoginComposables
import app.onboarding.SurveyTemplateState
import app.longevity.ui.ComposableScreens
import app.ui.state.AgeScreenState
import app.ui.survey.OnboardingScreenContent
import app.fenlerex.ui.AppThemeTokens
import com.fenlerex.ChatNavigationAdapter
import com.fenlerex.R
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.document.ListHelpers
import app.documents2.DocumentViewModel
import app.disclaimer.FirstNameUiState
import nameentry.NameEntryScreen
import Z.call

/** R8's merge of these as top-level functions is the object its callers name (the document view route's, the age survey screen, the kit's buttons). */
object DocumentViewNavigation {


@Composable
internal fun SurveyScreen(
    state: AgeScreenState,
    onAgeChange: (String) -> Unit,
    onActionClick: () -> Unit,
    onBackClick: () -> Unit,
    onAgeSaved: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ComposableScreens.ScreenTitle("Survey")

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val onAction = remember {
        {
            // Focus is cleared before the callback so the input loses focus before the action
            // runs.
            focusManager.clearFocus()
            onActionClick()
        }
    }

    // Reacts to state changes, e.g. once the age has been saved
    LaunchedEffect(state) {
        // The effect restarts for every new state, so onAgeSaved runs each time a state with
        // isSaved arrives, not only the first time.
        if (state.ageSaved != null) onAgeSaved()
    }

    // Focus the input when the screen opens
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    val onBack = remember {
        {
            // Focus is cleared before leaving so the input does not keep focus during back
            // navigation.
            focusManager.clearFocus()
            onBackClick()
        }
    }

    LoginComposables.OnboardingScaffold(
        SurveyTemplateState(
            stringResource(R.string.age_question),
            stringResource(R.string.age_hint),
            R.drawable.ic_age,
            state.showBackButton,
        ),
        onBack,
        modifier,
        content = {
            OnboardingScreenContent(
                ageScreenState = state,
                onAgeChange = onAgeChange,
                onSave = onAction,
                focusRequester = focusRequester,
            )
        },
    )
}

/**
 * A button component with a name that supports various states like selected or enabled.
 *
 * @param name The text to display on the button
 * @param imageId The resource ID of the icon to display, or null for no icon
 * @param onClick The callback to invoke when the button is clicked
 * @param modifier Optional modifier for styling
 * @param selected Whether the button should be rendered in a selected state
 * @param enabled Whether the button should be enabled
 * @param content Additional content to be displayed, or null for none
 */
@Composable
fun NamedButton(
    name: String,
    @DrawableRes imageId: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    content: (@Composable RowScope.() -> Unit)?
) {
    FilledButton(
        onClick = onClick,
        modifier = modifier.height(82.scaled),
        shape = RoundedCornerShape(24.scaled),
        containerColor = AppThemeTokens.getAppColors().buttonColor,
        contentColor = AppThemeTokens.getAppColors().buttonContentColor,
        enabled = enabled,
        loading = false,
    ) {
        // A null imageId renders no icon; otherwise the icon comes first, then the text, then any
        // extra content.
        imageId?.let { Icon(painter = painterResource(it), contentDescription = null) }
        Text(text = name, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        content?.invoke(this)
    }
}

/**
 * A row of indexed items where the item at [rows] is highlighted.
 *
 * @param itemCount The number of items in the row
 * @param rows The index of the highlighted item
 * @param paddingStart The color of the highlighted item
 * @param itemColor The color of the other items
 * @param modifier Optional modifier for styling
 * @param itemSize The size of each item
 * @param shape The padding around each item
 */
@Composable
fun IndexedGrid(
    itemCount: Int,
    rows: Int,
    paddingStart: Color,
    itemColor: Color,
    modifier: Modifier = Modifier,
    itemSize: Dp = 6.scaled,
    shape: PaddingValues = PaddingValues(4.scaled)
) {
    // Indices 0 until itemCount, so itemCount 0 gives an empty row; computed again whenever
    // itemCount changes.
    val indices = remember(itemCount) { y((0 until itemCount).map { it }) }

    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.e,
        verticalAlignment = Alignment.J,
    ) {
        items(indices) { index ->
            Box(
                modifier = Modifier
                    .padding(shape)
                    .size(itemSize)
                    .background(if (index == rows) paddingStart else itemColor, CircleShape)
            )
        }
    }
}

/**
 * A text composable that expands and collapses based on the expanded state
 *
 * @param collapseText Text to display when expanded
 * @param expandText Text to display when not expanded
 * @param isExpanded Whether the text is expanded
 * @param onClick Callback invoked on click
 * @param modifier Optional modifier
 * @param icon Icon to display
 * @param selected Whether the container is in a selected state
 * @param enabled Whether the container is enabled
 */
@Composable
fun ExpandableText(
    collapseText: String,
    expandText: String,
    isExpanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: IconStyle = IconStyle.CircleInfo,
    selected: Boolean = false,
    enabled: Boolean = true
) {
    val contentPadding = ButtonSize.Small.contentPadding()
    ChipButton(
        onClick = onClick,
        modifier = modifier,
        containerColor = AppThemeTokens.getAppColors().chipColor,
        contentColor = AppThemeTokens.getAppColors().buttonContentColor,
        enabled = enabled,
        contentPadding = contentPadding,
        loading = false,
        label = {
            Text(text = if (isExpanded) collapseText else expandText)
        },
        trailingIcon = {
            if (!selected) {
                Icon(
                    painter = painterResource(icon.resId),
                    contentDescription = null,
                    modifier = Modifier.rotate(if (isExpanded) 180f else 0f),
                )
            }
        },
    )
}


/**
 * Adds document view route to the navigation graph
 */
internal fun NavGraphBuilder.addDocumentViewRoute(
    navController: ChatNavigationAdapter,
    navWrapper: ChatNavigationAdapter
) {
    val arguments = listOf(
        navArgument("documentName") { type = NavType.StringType },
        navArgument("documentId") { type = NavType.IntType },
    )

    composable(
        route = "document_view_route/{documentName}/{documentId}",
        arguments = arguments
    ) { backStackEntry ->
        DocumentViewScreen(
            navController = navController,
            navWrapper = navWrapper,
            backStackEntry = backStackEntry
        )
    }
}

/**
 * Compares two int values for equality.
 */
fun Int.sameInt(other: Int): Boolean {
    return this == other
}

/**
 * Compares two int values for equality.
 */
fun Int.sameIndex(other: Int): Boolean {
    return this == other
}

/**
 * Compares two int values for equality.
 */
fun Int.sameOrdinal(other: Int): Boolean {
    return this == other
}


// Line of the given offset; an offset on a line boundary belongs to the previous line
// when endBoundary is set, otherwise to the next one.
internal fun getLineBoundary(layout: Layout, offset: Int, endBoundary: Boolean) : Int {
    // Offsets at or below 0 map to the first line and offsets at or past the text end to the last
    // line, without querying the layout.
    val result =
        when {
            offset <= 0 -> 0
            offset >= layout.text.length -> layout.lineCount - 1
            else -> {
                val line = layout.getLineForOffset(offset)

                val start = layout.getLineStart(line)
                val end = layout.getLineEnd(line)

                // When start and end both equal the offset, the start case wins.
                if (start == offset || end == offset) {
                    if (start == offset) {
                        // For an offset exactly at the start of line 2, endBoundary gives line 1
                        // and otherwise line 2.
                        if (endBoundary) line - 1 else line
                    } else {
                        if (endBoundary) line else line + 1
                    }
                } else {
                    line
                }
            }
        }

    return result
}


fun Any.describeObject(): String {
    val inst = this
    val cls = inst.javaClass.name
    val simpleCls: String = inst.javaClass.simpleName
    // Anonymous classes have an empty simple name, so the full name is used for them instead.
    val className = if (inst.javaClass.isAnonymousClass) {
        cls
    } else {
        simpleCls
    }

    // The identity hash is hex, padded to at least 7 digits: 0x1a2b becomes "0001a2b".
    return className + "@" +
            String.format("%07x", System.identityHashCode(inst))
}

fun getModeName(mode: Int): String {
    // Only 0, 1 and 2 have names; any other value, e.g. 5, gives "Invalid(value=5)".
    return if (mode.sameIndex(0)) {
        "Blocking"
    } else {
        if (mode.sameIndex(1)) {
            "Optional"
        } else {
            if (mode.sameIndex(2)) {
                "Async"
            } else {
                "Invalid(value=$mode)"
            }
        }
    }
}

@Throws(JSONException::class)
fun sanitizeArray(array: JSONArray): JSONArray {
    var i = 0
    // The length is read once; putting at an existing index replaces the element and never changes
    // it.
    val n = array.length()
    while (i < n) {
        val o = array[i]
        // Exact class checks, so only plain strings, objects and arrays are touched; numbers,
        // booleans and other values stay as they are.
        if (o.javaClass === String::class.java) {
            var str = o as String
            // Strings longer than 1024 chars keep only their first 1024.
            if (str.length > 1024) {
                str = str.substring(0, 1024)
            }
            array.put(i, str)
        } else if (o.javaClass === JSONObject::class.java) {
            array.put(i, sanitizeObject(o as JSONObject))
        } else if (o.javaClass === JSONArray::class.java) {
            array.put(i, sanitizeArray(o as JSONArray))
        }

        ++i
    }

    // The same array is changed in place and returned.
    return array
}

fun sanitizeObject(objectToSanitize: JSONObject?): JSONObject {
    // If the object is null we will provide an empty object
    if (objectToSanitize == null) {
        // Callers always get an object back, never null.
        return JSONObject()
    }
    // More than 1024 keys is rejected outright before any value is touched.
    if (objectToSanitize.length() > 1024) {
        throw IllegalArgumentException("Too many properties (more than 1024) in JSON")
    }
    val nameIterator = objectToSanitize.keys()

    while (nameIterator.hasNext()) {
        val key = nameIterator.next() as String
        try {
            val value = objectToSanitize[key]
            if (value.javaClass === String::class.java) {
                var str = value as String
                if (str.length > 1024) {
                    str = str.substring(0, 1024)
                }
                // Replaces the value of a key that already exists, so the set of keys being
                // iterated stays the same.
                objectToSanitize.put(key, str)
            } else if (value.javaClass === JSONObject::class.java) {
                objectToSanitize.put(key, sanitizeObject(value as JSONObject))
            } else if (value.javaClass === JSONArray::class.java) {
                objectToSanitize.put(key, sanitizeArray(value as JSONArray))
            }
        } catch (ex: JSONException) {
            // Any JSONException, including one from a nested array, is rethrown as
            // IllegalArgumentException.
            throw IllegalArgumentException("JSON parsing error. Too long (> 1024 chars) or invalid JSON")
        }
    }

    // The same object is changed in place and returned.
    return objectToSanitize
}

/** One document ("document_view_route/{documentName}/{documentId}") as NavHostBuilder adds it: the id an Int, as DocumentViewModel reads it. */
fun addDocumentViewRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onDocumentDeleted: () -> Unit) = builder.composable(
    "document_view_route/{documentName}/{documentId}",
    listOf(navArgument("documentName") { type = NavType.StringType }, navArgument("documentId") { type = NavType.IntType }),
) { DocumentViewScreen(onBackClick, onDocumentDeleted, it) }

/** ListHelpers.documentScreen over the entry's DocumentViewModel, as the hub's kind 5 wires it: [navController] back, [navWrapper] once deleted. */
@Composable
fun DocumentViewScreen(navController: () -> Unit, navWrapper: () -> Unit, backStackEntry: NavBackStackEntry) {
    val viewModel: DocumentViewModel = hiltViewModel(backStackEntry)
    val state by viewModel.stateFlow.collectAsState()
    ListHelpers.documentScreen(state, viewModel::loadDocument, navController, viewModel::deleteDocument, navWrapper)
}

/** The first-name question (nameentry.NameEntryScreen) in its compiled shape, as app.onboarding2.OnboardingScreenContent 5 calls it. */
@Suppress("UNUSED_PARAMETER")
fun FirstNameScreen(
    uiState: FirstNameUiState, onBackClick: () -> Unit, onNameChange: (String) -> Unit, onContinueClick: () -> Unit, onNameSaved: () -> Unit,
    modifier: Modifier, composer: Composer, changed: Int, default: Int,
) = composer.call { NameEntryScreen.show(uiState, onBackClick, onNameChange, onContinueClick, onNameSaved, modifier) }
}
