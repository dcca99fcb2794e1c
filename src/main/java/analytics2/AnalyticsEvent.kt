/*
 * Holds one analytics event: its type plus optional maps of event, user, group and group
 * properties, with a custom text form.
 */
package analytics2

data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?,
    val groups: Map<String, Any?>?,
    val groupProperties: Map<String, Any?>?
) {

    /**
     * Builds the text field by field under the label Event rather than AnalyticsEvent; a null map
     * is appended as the word null, so eventProperties=null marks an absent map.
     */
    override fun toString(): String {
        var stringBuilder = StringBuilder()

        stringBuilder.append("Event(")
        stringBuilder.append("eventType=")
        stringBuilder.append(this.eventType)
        stringBuilder.append(", ")
        stringBuilder.append("eventProperties=")
        stringBuilder.append(this.eventProperties)
        stringBuilder.append(", ")
        stringBuilder.append("userProperties=")
        stringBuilder.append(this.userProperties)
        stringBuilder.append(", ")
        stringBuilder.append("groups=")
        stringBuilder.append(this.groups)
        stringBuilder.append(", ")
        stringBuilder.append("groupProperties=")
        stringBuilder.append(this.groupProperties)
        stringBuilder.append(")")

        return stringBuilder.toString()
    }

}
