package app.habits.ui

/**
 * The finished image: its path is the state's detail; it is no error, and title and description
 * are null. toString prints only the path.
 */
data class GifSuccess(val gifPath: String) : ProcessingState {
    override fun isError(): Boolean = false
    override fun getTitle(): String? = null
    override fun getDetail(): String? = gifPath
    override fun getDescription(): String? = null

    override fun toString(): String = "Success(gifPath=$gifPath)"
}
