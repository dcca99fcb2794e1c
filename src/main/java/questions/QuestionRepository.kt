/*
 * Makes app.survey.QuestionRepository reachable from the questions package under the same name.
 */
package questions

typealias QuestionRepository = app.survey.QuestionRepository
