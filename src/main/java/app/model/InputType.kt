package app.model

/**
 * Kind of value a single-response insight takes; stored by name.
 */
enum class InputType { TEXT, NUMBER }
