package content

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ComplexBodySerializer::class)
public data class Body(
    public val items: List<BodyItem> = emptyList(),
    public val subtitle: String = ""
) {
    // Takes the decoder's bit mask of the fields it read; unread fields get their defaults
    public constructor(seen: Int, items: List<BodyItem>?, subtitle: String?) : this(
        if ((seen and 1) == 0) emptyList() else items!!,
        if ((seen and 2) == 0) "" else subtitle!!
    )

    /**
     * Copies each item into the app model in list order.
     */
    public fun toDomain(): app.model.Body {
        var `destination`: ArrayList<app.model.BodyItem> = ArrayList(items.size)
        for (item: BodyItem in items) {
            destination.add(app.model.BodyItem(item.component1(), item.component2()))
        }
        return app.model.Body(destination, subtitle)
    }

    public companion object {
        /**
         * Slot 0 serves the items list. Slot 1 is null because subtitle uses the String
         * serializer.
         */
        public val serializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(ComplexBodyItemSerializer), null)
    }
}
