package app.model

/**
 * How an insight is answered: from a fixed set of responses or by one typed value.
 */
sealed interface ResponseType
