/*
 * A Named source that also carries a key name, which CalneTec reads.
 */
package app.model

data class KeyNameId(
    private val name: String,
    val keyName: String,
) : Named {
    override fun getName(): String = name
}
