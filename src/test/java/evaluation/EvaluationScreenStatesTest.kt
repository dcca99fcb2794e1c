/*
 * Builds the evaluation states directly, with no UI. EvaluationSectionScreenUiState derives its
 * position, its buttons' labels and its items' order from the categories and the current index.
 * EvaluationReportScreenUiState orders its rows by risk label.
 */
package evaluation

import app.model.Category
import app.model.Item
import app.model.RiskItem
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import risk.RiskLabelType

/** The evaluation screens' states: where a section stands, what its buttons say, how rows are ordered. */
class EvaluationScreenStatesTest {
    /**
     * Each tag becomes one item, in the order given, carrying the tag as its risk label text.
     */
    private fun category(title: String, vararg tags: String) = Category(
        id = title, sortOrder = 0, title = title, imageLink = "lifestyle",
        items = tags.mapIndexed { i, tag -> Item("about $tag", i, "$title $i", tag) },
    )

    @Test
    fun aSectionKnowsItsPlaceAndItsNextStep() {
        // "nonsense" names no label, and Diet has no items; only Sleep's order is checked.
        val categories = persistentListOf(category("Sleep", "low", "nonsense", "high"), category("Diet"))
        val first = EvaluationSectionScreenUiState("Ann", true, categories, 0, null)
        assertEquals(EvaluationPosition.Initial, first.position)
        assertFalse(first.hasPrevious)
        assertEquals("Next: Diet", first.buttonLabel)
        // Items are ordered by their label; a tag that names none comes first.
        assertEquals(listOf(null, RiskLabelType.HIGH.ordinal, RiskLabelType.LOW.ordinal), first.sectionItems.map { it.riskLabelOrdinal })

        // The last index together with userPremium false gives the unlock label and a Continue
        // secondary label.
        val last = first.copy(currentEvaluationIndex = 1, userPremium = false)
        assertEquals(EvaluationPosition.Last, last.position)
        assertEquals("Unlock My Evaluation", last.buttonLabel)
        assertEquals("Continue", last.secondaryLabel)
        // Index 5 is past the two categories; currentEvaluation returns null for it instead of
        // throwing.
        assertNull(first.copy(currentEvaluationIndex = 5).currentEvaluation)
    }

    @Test
    fun theReportOrdersItsRowsByRiskLabel() {
        // Lowercase "low" and uppercase "HIGH" both name a label, and HIGH sorts first.
        val items = persistentListOf(RiskItem("Sleep", "a", "low", 1.0), RiskItem("Diet", "b", "HIGH", 2.5))
        val report = EvaluationReportScreenUiState(false, "Ann", true, items, false)
        assertEquals(listOf("b", "a"), report.items.map { it.item.id })
    }
}
