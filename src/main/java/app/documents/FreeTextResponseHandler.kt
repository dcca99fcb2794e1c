/*
 * Adapts a one-argument text callback into onFreeTextResponse, adding category.categoryId and
 * insight.insightId; 500 characters pass, 501 do not.
 */
package app.documents

import app.model.CalneTec
import app.model.InsightCategory

public class FreeTextResponseHandler(
  val onFreeTextResponse: (String, String, String) -> Unit,
  val category: InsightCategory,
  val insight: CalneTec,
) : Function1<String, Unit> {
  override fun invoke(text: String) {
    // Longer texts are ignored
    if (text.length <= 500) {
      onFreeTextResponse(category.categoryId, insight.insightId, text)
    }
  }
}
