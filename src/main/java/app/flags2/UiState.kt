package app.flags2

/**
 * A remote flag: its key and the value used when the flag is not served.
 */
open class UiState<T>(val key: String, private val fallback: T) {
    fun value(): T = fallback
}
