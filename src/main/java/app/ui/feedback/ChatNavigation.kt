/*
 * Collects stateless helpers used around the chat feedback screens: Compose pieces (an action list
 * with a version caption, a maintenance screen, the message bubble with a "Helpful?" thumbs row,
 * an illustrated card), navigation glue that registers the chat and survey destinations and
 * navigates to the survey, and plain converters for integer codes, layout Constraints, characters
 * and a serialized set of content-URI triggers. The survey route string built in navigateToSurvey
 * must keep matching the pattern registered in addSurveyRoute, because the nav controller resolves
 * one against the other. HelpfulFeedback wraps its bubble in BackgroundContainer and reads all
 * button state from the sender type.
 */
package app.ui.feedback

import actions.ActionItemModel
import analytics.EventTracker
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.work.Constraints.ContentUriTrigger
import buttons.FeedbackIconButton
import chat.AiSenderType
import chat.ChatRoute
import chat.MessageBubbleContent
import chat.MessageItemUiState
import com.fenlerex.ChatNavigationAdapter
import com.fenlerex.NavigateAction
import com.fenlerex.NavigationActionAdapter
import com.fenlerex.R
import dimens.scaledDp
import dimens.scaledSp
import divider.SectionDivider
import icons.AppIcon
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.LinkedHashSet
import kotlinx.collections.immutable.ImmutableList
import locals.LocalEventTracker
import survey.SurveyRoute
import text.AppText
import ui.ActionItem
import ui.AppTheme

/**
 * Holds no fields, so every member can be called in any order and from any thread its own body
 * allows.
 */
object ChatNavigation {

    @Composable
    fun ActionList(
        actions: ImmutableList<ActionItemModel>,
        versionName: String,
        onActionClick: (ActionItemModel) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Lays out one ActionItem per model in list order, then a divider framed by two 16dp
        // spacers, then the version caption.
        Column(
            modifier = modifier
        ) {
            // Each click lambda captures its own actionItem, so a click reports the model that row
            // was built from; an empty list still shows the divider and version.
            actions.forEach {actionItem ->
                ActionItem(
                    action = actionItem,
                    onClick = { onActionClick(actionItem) },
                    modifier = Modifier.fillMaxWidth(1f)
                )
            }
            Spacer(Modifier.height(16.scaledDp))
            SectionDivider(modifier = Modifier.padding(horizontal = 30.scaledDp))
            Spacer(Modifier.height(16.scaledDp))
            // align is available because this runs inside the Column's scope, which centers only
            // the caption while the rows fill the width.
            AppText(
                text = versionName,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppTheme.colors.primary.copy(alpha = 0.6f),
                fontSize = 8.scaledSp,
                style = AppTheme.typography.caption
            )
        }
    }

    /**
     * Expects an Int count followed by that many pairs of a UTF string (parsed as the Uri) and a
     * boolean (trigger for descendants); with count 2 it yields two triggers in stream order, and
     * the LinkedHashSet keeps that order while dropping pairs that compare equal.
     */
    fun byteArrayToSetOfTriggers(bytes: ByteArray): LinkedHashSet<ContentUriTrigger> {
        val triggers = LinkedHashSet<ContentUriTrigger>()
        // Returning before opening any stream means an empty array gives an empty set without
        // ObjectInputStream trying to read a stream header that isn't there.
        if (bytes.isEmpty()) {
            return triggers
        }
        // use closes the streams even when reading throws, and closing the outer ObjectInputStream
        // also closes the byte stream under it.
        ByteArrayInputStream(bytes).use { inputStream ->
            try {
                ObjectInputStream(inputStream).use { objectInputStream ->
                    repeat(objectInputStream.readInt()) {
                        val uri = Uri.parse(objectInputStream.readUTF())
                        val triggeredForDescendants = objectInputStream.readBoolean()
                        triggers.add(ContentUriTrigger(uri, triggeredForDescendants))
                    }
                }
            } catch (e: IOException) {
                // On an IOException, such as a truncated stream, reading stops, the trace is
                // printed and the triggers read so far are still returned.
                e.printStackTrace()
            }
        }
        return triggers
    }

    /**
     * OptIn is required because the Material3 top app bar color API is marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun centerAlignedTopAppBarColors(
        containerColor: Color = Color.Unspecified,
        scrolledContainerColor: Color = Color.Unspecified,
        navigationIconContentColor: Color = Color.Unspecified,
        titleContentColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified
    ): TopAppBarColors {
        // Passes all five colors straight through to the Material3 defaults, so callers set only
        // the slots they name.
        return TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
            navigationIconContentColor = navigationIconContentColor,
            titleContentColor = titleContentColor,
            actionIconContentColor = actionIconContentColor
        )
    }

    fun checkRadix(radix: Int) {
        // Accepts 2 through 36 inclusive; 1 or 37 throws, and the message prints the range as
        // 2..36.
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
        }
    }

    // Orientation 1 keeps the axes; any other value swaps width and height.
    fun orientationIndependentConstraints(orientation: Int, constraints: Constraints): Constraints =
        Constraints(
            if (orientation == 1) constraints.minWidth else constraints.minHeight,
            if (orientation == 1) constraints.maxWidth else constraints.maxHeight,
            if (orientation == 1) constraints.minHeight else constraints.minWidth,
            if (orientation == 1) constraints.maxHeight else constraints.maxWidth
        )

    // Bit 2 of defaultsMask keeps the current maxWidth, bit 4 keeps the current minHeight (else 0).
    fun copyConstraints(minWidth: Int, maxWidth: Int, defaultsMask: Int, constraints: Constraints): Constraints =
        Constraints(
            minWidth,
            if ((defaultsMask and 2) != 0) constraints.maxWidth else maxWidth,
            if ((defaultsMask and 4) != 0) constraints.minHeight else 0,
            constraints.maxHeight
        )

    /**
     * Character.digit returns -1 for anything that is not a decimal digit, so '7' gives 7 and 'a'
     * gives -1; callers must check for negatives.
     */
    fun decimalDigit(char: Char): Int = Character.digit(char.code, 10)

    fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
        // Identical characters match whatever ignoreCase says.
        if (first == second) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upperFirst = Character.toUpperCase(first)
        val upperSecond = Character.toUpperCase(second)
        // Comparing lowercase forms of the uppercased characters as well catches letters whose
        // uppercase mappings differ while their lowercase mappings agree.
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
    }

    fun isSameValue(first: Int, second: Int): Boolean = first == second

    // The converters below return the matching constant as its one-based position.
    fun intToBackoffPolicy(value: Int): Int = when (value) {
        // For example 0 becomes 1 and 1 becomes 2; any other value, such as 2 or -1, throws.
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
    }

    /**
     * Accepts codes 0 to 5 and returns 1 to 6; 6 or a negative code throws.
     */
    fun intToNetworkType(value: Int): Int = when (value) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
    }

    fun intToOutOfQuotaPolicy(value: Int): Int = when (value) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
    }

    /**
     * stateToInt undoes this mapping: intToState(3) is 4 and stateToInt(4) is 3.
     */
    fun intToState(value: Int): Int = when (value) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        else -> throw IllegalArgumentException("Could not convert $value to State")
    }

    /**
     * Counting Unicode space characters too lets a no-break space, which Character.isWhitespace
     * rejects, still count as blank.
     */
    fun isWhitespaceOrSpace(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)

    fun navigateToSurvey(
        navigator: NavController,
        navOptions: NavOptions? = null,
        forceDisplayBack: Boolean = false
    ) {
        // The boolean is written into the query as "true" or "false", which the BoolType argument
        // registered in addSurveyRoute parses back; null navOptions leaves the controller's
        // defaults.
        navigator.navigate("survey_route?forceDisplayBack=$forceDisplayBack", navOptions)
    }

    // The state arrives as its one-based position; 0 stands for a missing value.
    fun stateToInt(state: Int): Int {
        // The zero check runs before subtracting, so 0 throws NullPointerException named "state"
        // rather than producing ordinal -1.
        if (state == 0) {
            throw NullPointerException("state")
        }
        // 4 gives ordinal 3, which is returned; 7 gives ordinal 6 and a negative input gives a
        // negative ordinal, and both throw NoWhenBranchMatchedException.
        return when (val ordinal = state - 1) {
            0, 1, 2, 3, 4, 5 -> ordinal
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun resolveAnimationResource(context: Context, attribute: Int): Int {
        // Looks up the one requested attribute in the platform's Animation_Activity style, so only
        // index 0 of the array exists.
        val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
        // -1 comes back when the style does not define the attribute as a resource.
        val resourceId = array.getResourceId(0, -1)
        // The resource id is copied out before recycle, since the TypedArray must not be read
        // after it is returned to the pool.
        array.recycle()
        return resourceId
    }

    /**
     * Same mapping as orientationIndependentConstraints, written as two branches: with orientation
     * 2, width 10..100 and height 0..50 become width 0..50 and height 10..100.
     */
    fun toBoxConstraints(orientation: Int, constraints: Constraints): Constraints =
        if (orientation == 1) {
            Constraints(constraints.minWidth, constraints.maxWidth, constraints.minHeight, constraints.maxHeight)
        } else {
            Constraints(constraints.minHeight, constraints.maxHeight, constraints.minWidth, constraints.maxWidth)
        }

    @Composable
    fun MaintenanceScreen(
        modifier: Modifier = Modifier,
        tracker: EventTracker = LocalEventTracker.current
    ) {
        // Keyed on Unit, the event fires once each time the screen enters composition and not on
        // recompositions.
        LaunchedEffect(Unit) {
            tracker.onMaintenanceScreenShown()
        }
        // Background comes before padding so the color covers the padded edges; spacedBy with
        // CenterVertically keeps the icon and text 24dp apart as a centered pair.
        Column(
            modifier = modifier
                .background(AppTheme.colors.background)
                .padding(horizontal = 24.scaledDp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(24.scaledDp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_maintenance),
                contentDescription = null,
                modifier = Modifier.size(56.scaledDp),
                colorFilter = ColorFilter.tint(AppTheme.colors.primary)
            )
            AppText(
                text = "Maintenance work is in progress.",
                modifier = Modifier,
                fontSize = 20.scaledSp,
                lineHeight = 26.scaledSp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun HelpfulFeedback(
        uiState: MessageItemUiState,
        onThumbUpClick:()->Unit,
        onThumbDownClick:()->Unit,
        modifier: Modifier = Modifier
    ) {
            val senderType = uiState.senderType
            // Padding and horizontal alignment come from the sender type, which is how user and AI
            // messages end up on different sides.
            Column(
                modifier = modifier.padding(senderType.contentPadding()),
                verticalArrangement = Arrangement.spacedBy(4.scaledDp),
                horizontalAlignment = senderType.horizontalAlignment()
            ) {
                BackgroundContainer(
                    backgroundColor = senderType.backgroundColor(),
                    modifier = Modifier
                ) {
                    MessageBubbleContent(uiState)
                }
                // The time label shows for every sender type; everything after it is conditional.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The muted label beside the thumbs is the message's time.
                    AppText(
                        text = uiState.time,
                        modifier = Modifier,
                        color = AppTheme.colors.primary.copy(alpha = 0.6f)
                    )
                    // The type check both hides the feedback controls for non-AI senders and
                    // smart-casts senderType so its thumb fields can be read.
                    if (senderType is AiSenderType) {
                        // The weighted spacer takes the leftover width, pushing the "Helpful?"
                        // label and both buttons to the far end of the row.
                        Spacer(Modifier.weight(1f))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            AppText(
                                text = "Helpful?",
                                modifier = Modifier,
                                color = AppTheme.colors.primary.copy(alpha = 0.6f)
                            )
                            Spacer(Modifier.width(6.scaledDp))
                            // Thumb-down always uses the muted color; its enabled, label and
                            // loading arguments come from the sender type's thumbDown fields,
                            // passed in that positional order.
                            FeedbackIconButton(
                                AppIcon.ThumbsDown,
                                onThumbDownClick,
                                Modifier.size(16.scaledDp),
                                11.scaledSp,
                                AppTheme.colors.primary.copy(alpha = 0.6f),
                                senderType.thumbDownEnabled,
                                senderType.thumbDownLabel,
                                senderType.thumbDownLoading
                            )
                            Spacer(Modifier.width(6.scaledDp))
                            // Thumb-up takes the same positional arguments, but its color depends
                            // on selection.
                            FeedbackIconButton(
                                AppIcon.ThumbsUp,
                                onThumbUpClick,
                                Modifier.size(16.scaledDp),
                                11.scaledSp,
                                if (senderType.isThumbUpSelected) {
                                    // The accent color is used only while isThumbUpSelected is
                                    // true.
                                    AppTheme.colors.accent
                                } else {
                                    AppTheme.colors.primary.copy(alpha = 0.6f)
                                },
                                senderType.thumbUpEnabled,
                                senderType.thumbUpLabel,
                                senderType.thumbUpLoading
                            )
                        }
                    }
                }
            }
    }

    @Composable
    fun PainterCard(
        title: String,
        subtitle: String,
        painter: Painter,
        modifier: Modifier = Modifier,
        enabled: Boolean = true
    ) {
        // Clipping before the background makes the image corners follow the same 20dp rounded
        // shape as the card.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(20.scaledDp))
                .background(AppTheme.colors.surface, RoundedCornerShape(20.scaledDp))
        ) {
            // Declared before the text column, so the Box draws it underneath; FillHeight scales
            // it to the height capped at 120dp, and clipToBounds trims any width that spills past
            // its bounds.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .heightIn(max = 120.scaledDp)
                    .clipToBounds(),
                contentScale = ContentScale.FillHeight
            )
            Column(
                modifier = Modifier.padding(horizontal = 26.scaledDp, vertical = 20.scaledDp),
                verticalArrangement = Arrangement.spacedBy(10.scaledDp)
            ) {
                AppText(
                    text = title,
                    modifier = Modifier,
                    color = AppTheme.colors.surface,
                    fontSize = 14.scaledSp
                )
                // The fixed 160dp width makes long subtitles wrap instead of running across the
                // image.
                AppText(
                    text = subtitle,
                    modifier = Modifier
                        .alpha(0.5f)
                        .width(160.scaledDp),
                    color = AppTheme.colors.surface,
                    fontSize = 12.scaledSp,
                    lineHeight = 15.scaledSp,
                    style = AppTheme.typography.caption
                )
                // The badge appears only while enabled is true, which is the default.
                if (enabled) {
                    Box(
                        modifier = Modifier
                            .background(Color(0x0FFA5D3A), CircleShape)
                            .padding(horizontal = 7.scaledDp, vertical = 3.scaledDp)
                    ) {
                        AppText(
                            text = "Coming Soon",
                            modifier = Modifier,
                            color = AppTheme.colors.surface,
                            fontSize = 9.scaledSp,
                            style = AppTheme.typography.label
                        )
                    }
                }
            }
        }
    }

    fun addSurveyRoute(
        controller: NavigateAction,
        onBack: NavigationActionAdapter,
        onDone: NavigationActionAdapter,
        builder: NavGraphBuilder
    ){
        // The route pattern and the BoolType argument must match the string built in
        // navigateToSurvey, or that navigation finds no destination.
        builder.composable(
            route = "survey_route?forceDisplayBack={forceDisplayBack}",
            arguments = listOf(navArgument("forceDisplayBack") { type = NavType.BoolType })
        ) {
            // forceDisplayBack is declared on the destination but not handed to SurveyRoute here;
            // the three callbacks pass through unchanged.
            SurveyRoute(onBack = onBack, controller = controller, onDone = onDone)
        }
    }

    @Composable
    fun BackgroundContainer(
        backgroundColor: Brush,
        modifier: Modifier = Modifier,
        content: @Composable RowScope.() -> Unit

    ) {
        // Background precedes padding so the 24dp rounded brush spans the 12dp and 8dp insets
        // around the content.
        Row(
            modifier = modifier
                .background(
                    backgroundColor,
                    shape = RoundedCornerShape(24.scaledDp)
                )
                .padding(horizontal = 12.scaledDp, vertical = 8.scaledDp)
        ) {
            // Content runs in RowScope, so callers can use weight or vertical alignment on their
            // children.
            content()
        }
    }

    fun addChatRoute(
        builder: NavGraphBuilder,
        controller: ChatNavigationAdapter
    ){
        // "chatRoute" takes no arguments; the adapter is the only thing ChatRoute receives from
        // here.
        builder.composable("chatRoute") {
            ChatRoute(adapter = controller)
        }
    }

    // The nav graph's names (NavHostBuilder, NavigateAction) for the routes above.

    /** The chat ("chatRoute"): addChatRoute's chat screen; [onBackClick] leaves it. */
    fun addChatSubRoute(builder: NavGraphBuilder, onBackClick: ChatNavigationAdapter) = addChatRoute(builder, onBackClick)

    /** The survey ("survey_route?forceDisplayBack=..."): addSurveyRoute. */
    fun addChatRoute(controller: NavigateAction, onBack: NavigationActionAdapter, onDone: NavigationActionAdapter, builder: NavGraphBuilder) =
        addSurveyRoute(controller, onBack, onDone, builder)

    /**
     * To the survey route, with navigateToSurvey's defaults: bit 1 of [mask] drops [navOptions], bit 2 sends forceDisplayBack false.
     */
    fun navigate(mask: Int, navController: NavController, navOptions: NavOptions?, forceDisplayBack: Boolean) =
        navigateToSurvey(navController, if (mask and 1 != 0) null else navOptions, if (mask and 2 != 0) false else forceDisplayBack)

}
