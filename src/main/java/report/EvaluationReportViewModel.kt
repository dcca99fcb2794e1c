package report

/** The evaluation report's view model, by the name the UI kit calls it. */
typealias EvaluationReportViewModel = ui.observers.UiState
