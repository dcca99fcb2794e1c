package model

/** The ids the user selected. */
data class Selection(val ids: Set<Int>)
