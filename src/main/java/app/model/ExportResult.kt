package app.model

/**
 * State of a file export: Loading while it runs, Success once written.
 */
interface ExportResult
