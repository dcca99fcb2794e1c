package app.repository

import app.survey.QuestionRepository

/**
 * Only holds a QuestionRepository; AccountService casts its target to QuestionRepositoryProvider
 * instead.
 */
class QuestionRepositoryHolder(val questionRepository: QuestionRepository)

/** The paywall's survey-results source is the question repository holder the DI hands it. */
typealias ObserveSurveyResults = QuestionRepositoryHolder
