package app.insights

/**
 * Whether an insight is answered by picking one of its responses or by typing one value; stored
 * by name.
 */
enum class InsightType { SINGLE_SELECTION, MULTI_SELECTION }
