/*
 * Handles a multiple-choice answer: forwards categoryId, insight.insightId and the response to the
 * callback first. Then it launches a coroutine in scope running sheetState.b(), and attaches
 * SheetCompletionCallback(14, sheetState, pairInsightClickedAndCategoryId) for when that job
 * completes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.documents

import W.X0_2
import Z.X_2
import app.callbacks.SheetCompletionCallback
import app.model.CalneTec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class MultipleChoiceResponseHandler(
  val onMultipleChoiceResponseClick: (String, String, String) -> Unit,
  val categoryId: String,
  val insight: CalneTec,
  val scope: CoroutineScope,
  val sheetState: X0_2,
  val pairInsightClickedAndCategoryId: X_2<Pair<String, String>?>,
) : Function1<String, Unit> {
  override fun invoke(response: String) {
    onMultipleChoiceResponseClick(categoryId, insight.insightId, response)
    scope.launch(block = sheetHideCoroutine(sheetState))
      .invokeOnCompletion(SheetCompletionCallback(14, sheetState, pairInsightClickedAndCategoryId))
  }
}
