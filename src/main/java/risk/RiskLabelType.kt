package risk

/**
 * The risk label an evaluation item shows. No file names the tags the server sends; an item's tag
 * is matched against the entry names, ignoring case.
 */
enum class RiskLabelType {
    HIGH,
    MODERATE,
    LOW,
    STRENGTH;

    companion object {
        /** Null when the tag matches no entry. */
        fun fromTag(tag: String): RiskLabelType? = entries.firstOrNull { it.name.equals(tag, ignoreCase = true) }
    }
}
