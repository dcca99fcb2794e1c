/*
 * Three positions, in order, so a screen can tell whether sections remain before or after it.
 */
package evaluation

/** Where the shown section stands among the evaluation's categories. */
enum class EvaluationPosition {
    Initial,
    Middle,
    Last,
}
