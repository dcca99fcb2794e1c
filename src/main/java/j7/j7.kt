// R8's short package j7: UpdateHealthProfileScreen's effect and sheet handler, written from its calls.
package j7

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.documents.SurveyResponsesScreenUiState
import app.model.CalneTec
import app.model.Response2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The update effect: once the state says the health profile was updated, [onUpdated] goes on. */
@Suppress("UNUSED_PARAMETER")
fun u_2(uiState: SurveyResponsesScreenUiState, onUpdated: Function0<Any?>, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { if (uiState.healthProfileUpdated != null) onUpdated() }

/**
 * The answer sheet's choice: [onClick] gets the category's id ([categoryId], the selection's second), the
 * insight's id and the chosen response's text; the sheet hides and the selection clears.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun t_2(
    onClick: Function3<Any?, Any?, Any?, Any?>, categoryId: String?, insight: CalneTec, scope: CoroutineScope?, sheetState: SheetState,
    selection: MutableState<Any?>,
): (Any?) -> Any? = { response ->
    onClick(categoryId, insight.insightId, (response as Response2).text)
    scope?.launch { sheetState.hide() }?.invokeOnCompletion { selection.value = null }
}
