package app.habits.ui

/**
 * Despite the name, isSuccess is false, and title and description are null; toString prints only
 * the path.
 */
data class GifSuccess(override val gifPath: String) : ProcessingState {
    override val isSuccess: Boolean get() = false
    override val title: String? get() = null
    override val description: String? get() = null

    override fun toString(): String = "Success(gifPath=$gifPath)"
}
