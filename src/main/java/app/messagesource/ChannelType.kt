/*
 * Channel kinds carry lowercase wire names; toString returns that name, and fromString reverses it
 * with an exact, case-sensitive match.
 */
package app.messagesource

enum class ChannelType(private val nameValue: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    fun equalsName(otherName: String): Boolean {
        return nameValue == otherName
    }

    override fun toString(): String {
        return nameValue
    }

    companion object {
        @JvmStatic
        fun fromString(string: String?): ChannelType {
            // A null or unmatched string, including a different casing such as "IAM", falls back
            // to NOTIFICATION.
            return string?.let { value -> ChannelType.entries.lastOrNull { it.equalsName(value) } }
                ?: ChannelType.NOTIFICATION
        }
    }
}
