/*
 * Holds the main and sub lists of Body plus a title for a complex recommendation.
 * ComplexContentSerializer encodes it and builds it through the mask constructor, which defaults
 * every field the input lacked.
 */
package content

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ComplexContentSerializer::class)
public data class ComplexContent(
    public val mainContent: List<Body> = emptyList(),
    public val subContent: List<Body> = emptyList(),
    public val title: String = ""
) {
    // Takes the decoder's bit mask of the fields it read; unread fields get their defaults
    public constructor(seen: Int, mainContent: List<Body>?, subContent: List<Body>?, title: String?) : this(
        if ((seen and 1) == 0) emptyList() else mainContent!!,
        if ((seen and 2) == 0) emptyList() else subContent!!,
        if ((seen and 4) == 0) "" else title!!
    )

    /**
     * Prints as Content(...) rather than under the class name, listing both lists and the title.
     */
    public override fun toString(): String =
        "Content(mainContent=" + mainContent + ", subContent=" + subContent + ", title=" + title + ")"

    public companion object {
        /**
         * Index order matches ComplexContentSerializer's elements; the null entry stands for the
         * title, which uses the built-in string serializer.
         */
        public val serializers: Array<KSerializer<*>?> =
            arrayOf(ListSerializer(ComplexBodySerializer), ListSerializer(ComplexBodySerializer), null)
    }
}
