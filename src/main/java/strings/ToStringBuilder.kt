/*
 * Finishes a build with two appends and then toString, so the builder itself also keeps the
 * appended text.
 */
package strings

object ToStringBuilder {
    /** Appends the last value and the closing text, then returns the built string. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: String, end: String): String = builder.append(value).append(end).toString()
}
