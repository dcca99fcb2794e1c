/*
 * Lists the four risk labels, each with the color of its indicator dot, and maps a tag string to a
 * label by matching the entry name.
 */
package risk

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The risk label an evaluation item shows. No file names the tags the server sends; an item's tag
 * is matched against the entry names, ignoring case.
 */
enum class RiskLabelType(val indicator: Color) {
    HIGH(Color(0xFFD32F2F)),
    MODERATE(Color(0xFFF57C00)),
    LOW(Color(0xFF388E3C)),
    STRENGTH(Color(0xFF1976D2));

    /** The label a card shows (Moderate); [composer] as its compiled callers hand it. */
    @Suppress("UNUSED_PARAMETER")
    fun label(composer: Composer): String = name.lowercase().replaceFirstChar { it.uppercase() }

    /**
     * fromTag("moderate") and fromTag("MODERATE") both give MODERATE. An empty or unknown tag
     * gives null.
     */
    companion object {
        /** Null when the tag matches no entry. */
        fun fromTag(tag: String): RiskLabelType? = entries.firstOrNull { it.name.equals(tag, ignoreCase = true) }
    }
}
