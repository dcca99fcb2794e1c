/*
 * Calls InputField directly in Compose, passing the composer and two trailing integers explicitly.
 * It checks the expandable description: hidden at first, shown after the AngleRight icon is
 * clicked. The Xmark icon calls the close callback once.
 */
package app.input

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.fenlerex.ui.ComponentActivityDeclared
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LabeledContent's section (InputField over ExpandableSection): the arrow opens the description, the close button closes. */
@RunWith(RobolectricTestRunner::class)
class ExpandableSectionTest {
    @get:Rule(order = 0) val declared = ComponentActivityDeclared()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theArrowOpensTheDescription() {
        var closed = 0
        compose.setContent {
            // Color(...).value is the packed ULong colour, passed on as a Long.
            InputField("Sleep", "High impact", Color(0xFF2A6FDB).value.toLong(), "Seven hours a night.", Modifier, { closed++ }, true, currentComposer, 0, 0)
        }
        compose.onNodeWithText("High impact").assertExists()
        // The description starts collapsed.
        compose.onNodeWithText("Seven hours a night.").assertDoesNotExist()
        compose.onNodeWithContentDescription("AngleRight").performClick()
        compose.onNodeWithText("Seven hours a night.").assertExists()
        compose.onNodeWithContentDescription("Xmark").performClick()
        // The close callback counts its calls; the single Xmark click must give exactly one.
        assertEquals(1, closed)
    }
}
