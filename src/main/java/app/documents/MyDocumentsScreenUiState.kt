/*
 * Holds the documents screen state: categories, their types and upload flags, with derived flags
 * for an empty category list and whether upload is allowed.
 */
package app.documents

import app.model.DocumentCategory
import app.model.TypeInfo
import kotlinx.collections.immutable.ImmutableList
import ye.g_2

data class MyDocumentsScreenUiState(
  val healthDocumentCategories: ImmutableList<DocumentCategory>,
  val healthDocumentCategoryTypes: ImmutableList<TypeInfo>,
  val loadingUploadFile: Boolean,
  val fileSuccessfullyUploaded: Boolean,
  val uploadFileState: QuizStatus,
) {
  val hasNoCategories: Boolean
    get() = healthDocumentCategories.isEmpty()

  /**
   * Upload is disabled only while Submitting; the exhaustive when forces a choice for any new
   * QuizStatus value.
   */
  val uploadEnabled: Boolean
    get() = when (uploadFileState) {
      QuizStatus.Submitting -> false
      QuizStatus.Initial, QuizStatus.Success, QuizStatus.Error -> true
    }

  companion object {
    val DEFAULT: MyDocumentsScreenUiState = MyDocumentsScreenUiState(g_2.A, g_2.A, false, false, QuizStatus.Initial)
  }
}
