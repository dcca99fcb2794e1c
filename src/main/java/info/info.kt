package info

/** The evaluation report's state (evaluation.EvaluationReportScreenUiState), as ComposeContentLambda 10 names it */
typealias InfoState = evaluation.EvaluationReportScreenUiState
