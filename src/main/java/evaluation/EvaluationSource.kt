/*
 * Gives the app's evaluation repository a local name within this package.
 */
package evaluation

typealias EvaluationSource = app.evaluation.EvaluationRepository
