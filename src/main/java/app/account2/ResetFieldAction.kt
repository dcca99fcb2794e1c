package app.account2

// Clears the field of the owner that is selected by index.
class ResetFieldAction(
    private val owner: AccountViewModel,
    private val index: Int
) : (Throwable?) -> Unit {
    /**
     * The cause is ignored; only the index decides which field is cleared.
     */
    override fun invoke(cause: Throwable?) {
        // Index 0 and 1 pick specific fields; any other value, negative included, clears
        // surveyState.
        when (index) {
            0 -> owner.subscriptionState = null
            1 -> owner.sheetState = null
            else -> owner.surveyState = null
        }

    }
}
