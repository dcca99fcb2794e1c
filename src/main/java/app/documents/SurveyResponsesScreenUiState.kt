package app.documents

import xe.b_2

data class SurveyResponsesScreenUiState(
  val insightsByCategories: b_2,
  val loadingUpdateHealthProfile: Boolean,
  val healthProfileUpdated: Unit?,
) {
  /**
   * This is the inverse of the loading flag.
   */
  val notUpdatingHealthProfile: Boolean
    get() = !this.loadingUpdateHealthProfile
}
