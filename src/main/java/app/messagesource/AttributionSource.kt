/*
 * Parses a name case-insensitively into an AttributionSource; null or unmatched input yields
 * UNATTRIBUTED.
 */
package app.messagesource

enum class AttributionSource {
    UNATTRIBUTED;

    companion object {
        fun fromString(string: String?): AttributionSource {
            return AttributionSource.entries.lastOrNull { it.name.equals(string, ignoreCase = true) }
                ?: AttributionSource.UNATTRIBUTED
        }
    }
}
