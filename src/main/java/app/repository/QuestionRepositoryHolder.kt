package app.repository

import app.survey.QuestionRepository

/**
 * Only holds a QuestionRepository; AccountService casts its target to QuestionRepositoryProvider
 * instead.
 */
class QuestionRepositoryHolder(val questionRepository: QuestionRepository)
