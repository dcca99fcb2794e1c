package app.evaluation

/** evaluation.EvaluationSectionNavigation, where R8 merged constraintlayout-compose's linkTo into the route object, under the package the habits' constraint blocks import */
typealias EvaluationSectionNavigation = evaluation.EvaluationSectionNavigation
