/*
 * Exposes an EvaluationRepository through a public field, with no other behaviour.
 */
package app.repository

import app.evaluation.EvaluationRepository

class EvaluationHolder(@JvmField val evaluationRepository: EvaluationRepository, i: Int)
