package app.flags2

/**
 * A source of remote flag values; closing it releases the client behind it.
 */
interface TalmeRenJob {
    /** The value served for [state]'s flag, or its fallback when none is served. */
    fun evaluate(state: UiState<*>): Any?

    fun close()
}
