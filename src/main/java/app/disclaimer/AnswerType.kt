/*
 * Answers for the notifications prompt; any answer other than Allow is wired to the decline
 * handler.
 */
package app.disclaimer

/**
 * The answers offered on the notifications prompt; only DoNotAllow declines.
 */
enum class AnswerType {
    Allow,
    DoNotAllow,
}
