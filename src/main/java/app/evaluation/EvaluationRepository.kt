package app.evaluation

/** The source of the user's evaluation, handed to the screens through EvaluationHolder. */
interface EvaluationRepository
