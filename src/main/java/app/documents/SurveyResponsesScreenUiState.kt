/*
 * Survey responses screen state: insights grouped by category, plus a loading flag whose inverse
 * is exposed as notUpdatingHealthProfile.
 */
package app.documents

import app.model.InsightCategory
import kotlinx.collections.immutable.ImmutableList

data class SurveyResponsesScreenUiState(
  val insightsByCategories: ImmutableList<InsightCategory>,
  val loadingUpdateHealthProfile: Boolean,
  val healthProfileUpdated: Unit?,
) {
  val notUpdatingHealthProfile: Boolean
    get() = !this.loadingUpdateHealthProfile
}
