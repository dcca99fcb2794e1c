package app.habits.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.belbenia.BelbeNiaViewModel
import app.belbenia.annsHabits
import app.fenlerex.ui.ComponentActivityDeclared
import app.fenlerex.ui.idleUntil
import app.fenlerex.ui.saveScreenshot
import app.fenlerex.ui.texts
import app.flags2.TalmeRenJob
import app.flags2.UiState
import app.network.resources.BackendStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The habits screen: the habits BelbeNiaViewModel shows (for Ann, signed in on the stand-in) stand
 * under "Better Habits"; marking two of them on their chips moves them under "Current Habits".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HabitsScreenTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val backend = BackendStandIn()
    @get:Rule val folder = TemporaryFolder()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After fun closeStores() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    /** The remote flags at their defaults. */
    private val flags = object : TalmeRenJob {
        // Each flag is answered with the default value its UiState carries, so no remote value
        // changes the screen.
        override fun evaluate(state: UiState<*>): Any? = state.value()
        // close does nothing here.
        override fun close() {}
    }

    @Test
    fun theHabitsDrawAndTwoMarkedHabitsMoveToCurrent() {
        // The view model's stores live under the test folder and run on scope, with the default
        // flags above.
        val viewModel = backend.annsHabits(folder.root, scope, flags)
        // Waits on the view model before any content is set, so the first composition starts from
        // its finished initial state.
        idleUntil { viewModel.uiState.value.initialAnimationFinished }

        compose.setContent { HabitsScreen(viewModel) }
        compose.waitForIdle()
        // The section titles contain a line break, so they are matched with an embedded newline.
        assertTrue(compose.texts().containsAll(listOf("Habits", "Current\nHabits", "Better\nHabits", "6+ hours sleep", "Sleep")))

        // Each habit stands in the layout's row (first) and on its chip (second).
        val marked = listOf("6+ hours sleep", "2+ glasses of water")
        // Positions are read before any click, so the later comparison shows the move.
        val before = marked.map { compose.onAllNodesWithText(it)[0].fetchSemanticsNode().positionInRoot.x }
        // Each chip is scrolled into view before the click, and it must start unselected.
        marked.forEach { compose.onAllNodesWithText(it)[1].performScrollTo().assertIsNotSelected().performClick() }
        compose.waitForIdle()
        marked.forEachIndexed { i, name ->
            compose.onAllNodesWithText(name)[1].assertIsSelected()
            // A smaller x means the row moved left; the message gives both positions when it did
            // not.
            compose.onAllNodesWithText(name)[0].fetchSemanticsNode().positionInRoot.x.let { assertTrue("$name moves to the left, under Current Habits: $it, before ${before[i]}", it < before[i]) }
        }
        // An unmarked habit stays unselected, showing the clicks changed only their own chips.
        compose.onAllNodesWithText("3 alcoholic drinks or less")[1].assertIsNotSelected()
        // A downward swipe on the scrollable node brings its content back toward the top before
        // the screenshot is saved.
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        compose.activity.saveScreenshot("habits.png")
    }
}
