/*
 * A Named source with only a name, so CalneTec's keyName and questionId stay null.
 */
package app.model

data class UnknownId(
    private val name: String,
) : Named {
    override fun getName(): String = name
}
