/*
 * Concatenates five strings, in argument order, into a new StringBuilder that the caller can keep
 * appending to.
 */
package text

object FormatHelper {
    /** Starts a builder with the five parts in order. */
    @JvmStatic
    fun startBuilder(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}
