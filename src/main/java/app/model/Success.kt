package app.model

/**
 * Download outcome carrying the path of the written file.
 */
data class Success(val filePath: String) : ModelLoadingState
