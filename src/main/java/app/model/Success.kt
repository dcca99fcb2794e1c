package app.model

/**
 * Export outcome carrying the path of the written file.
 */
data class Success(val filePath: String) : ExportResult
