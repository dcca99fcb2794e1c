/*
 * Holds the question repository that AccountService draws surveys from.
 */
package app.repository

import app.survey.QuestionRepository

class QuestionRepositoryProvider(val questionRepository: QuestionRepository, kind: Int)
