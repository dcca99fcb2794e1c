/*
 * Exposes a RecommendationRepository through a public field, with no other behaviour.
 */
package app.repository

import app.recommendation.RecommendationRepository

class RecommendationHolder(@JvmField val recommendationRepository: RecommendationRepository, i: Int)
