package app.evaluation

/** evaluation.EvaluationReportNavigation, where R8 merged constraintlayout-compose's linkTo into the route object, under the package the habits' constraint blocks import */
typealias EvaluationReportNavigation = evaluation.EvaluationReportNavigation
