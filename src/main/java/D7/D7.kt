// R8's short package D7: UpdateHealthProfileScreen's list content, written from its call.
package D7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.documents.SurveyResponsesScreenUiState

/**
 * The insights by category: each category's name, then each insight with its value; one with choices opens the
 * answer sheet ([selection] set to the insight and its category's id), one without takes typed text
 * ([onTextChange] with the category's id, the insight's id and the text).
 */
@Suppress("UNUSED_PARAMETER")
fun d_2(uiState: SurveyResponsesScreenUiState, onTextChange: Function3<Any?, Any?, Any?, Any?>, selection: MutableState<Any?>, kind: Int): LazyListScope.() -> Unit = {
    uiState.insightsByCategories.forEach { category ->
        item { Text(category.name, fontWeight = FontWeight.Bold) }
        // One lazy entry per insight follows its category's bold header item, so a category with
        // no insights shows only its name.
        items(category.insights) { insight ->
            if (insight.responses.isEmpty()) {
                // Free-text case: a null value shows as an empty field, and each keystroke only
                // calls onTextChange(categoryId, insightId, text), so the field shows whatever
                // uiState holds next.
                OutlinedTextField(insight.value.orEmpty(), { onTextChange(category.categoryId, insight.insightId, it) }, label = { Text(insight.name) })
            } else {
                // Shows "name: value", or "name: -" when unset; a tap stores Pair(insight,
                // categoryId) in selection.
                Text("${insight.name}: ${insight.value ?: "-"}", Modifier.clickable { selection.value = Pair(insight, category.categoryId) })
            }
        }
    }
}
