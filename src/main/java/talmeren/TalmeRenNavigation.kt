package talmeren

object TalmeRenNavigation {
    /**
     * The flag emoji of a two-letter ISO country code: each letter becomes its regional indicator
     * symbol, e.g. "US" gives the US flag.
     */
    fun flagEmoji(countryCode: String): String = buildString {
        for (letter in countryCode.uppercase()) {
            appendCodePoint(0x1F1E6 + (letter - 'A'))
        }
    }
}
