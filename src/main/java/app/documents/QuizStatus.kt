package app.documents

/** Where an upload stands (MyDocumentsScreenUiState.uploadFileState): not started, being sent, done, refused. */
enum class QuizStatus { Initial, Submitting, Success, Error }
